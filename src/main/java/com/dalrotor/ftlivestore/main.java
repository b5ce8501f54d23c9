package com.dalrotor.ftlivestore;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.androidresources.AndroidResources;
import uk.co.martinpearman.b4a.webviewextras.WebViewExtrasArminkh;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set. Every static handler below reaches its views through it.
	 */
	public static main mostCurrent;
	/**
	 * Set true once WaitForLayout has seen a non-zero width. Each onCreate resets it so the poll
	 * starts again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to that
	 * event as its FirstTime argument.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process globals of this and the other modules are set
     * only once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weakly holds an instance that paused without finishing. A later onCreate finishes it if it
     * is a different object, so two copies of this screen never stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Tri-state cache: null means the activity_keypress handler has not been looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static String _bannerunit = "";
	public static String _interunit = "";
	/**
	 * Decoded in place by activity_create. The result is then used as the delimiter around class
	 * attribute values in every search pattern in _loaddata.
	 */
	public static String _hex = "";
	public static StringUtils _su = null;
	public static String _site = "";
	/**
	 * Counts WebView page-finished events since the last reset. Timer T starts when it reaches 2.
	 */
	public static int _num = 0;
	public static Timer _t = null;
	/**
	 * Y coordinate, in pixels, inside the scroll view's panel where the next row is added. Each
	 * row moves it forward.
	 */
	public static int _top = 0;
	/**
	 * Collects home, away and caption for every parsed match, three entries per match. It is
	 * shared with the search activity.
	 */
	public static List _namelist = null;
	public static AndroidResources _res = null;
	/**
	 * Tag of the last tapped card: the match link, or null when the match is not live. It is kept
	 * for use after an interstitial closes.
	 */
	public static Object _videolink = null;
	/**
	 * True only between a card tap that showed the interstitial and that interstitial's close
	 * event.
	 */
	public static boolean _videomode = false;
	public static Phone _phone = null;
	public static fileprovider _provider = null;
	/**
	 * Rotation angle of the loading logo. _ani_tick adds 20 on each tick.
	 */
	public static int _degree = 0;
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this; 
		// The process BA and the device scale are set up only on the first create in the process.
		// Later creates reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.dalrotor.ftlivestore", "com.dalrotor.ftlivestore.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity stays marked as paused until afterFirstLayout has raised activity_create
        // and activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		// The view sizes are unknown until the layout has been measured, so the app events are
		// delayed until WaitForLayout sees a real width.
		layout = new BALayout(this);
        setContentView(layout);
		afterFirstLayout = false; 
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted 5 ms later only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
	        BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the layout every 5 ms until it has a width, then pins its size and continues creation.
	 * A stale poll does nothing once afterFirstLayout is set or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the layout params to the measured pixel size, so views added later are placed
			// against a stable size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Continues creation once the layout has a size. It runs only for the current instance,
	 * because a newer onCreate may have replaced this one while the poll was waiting.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.dalrotor.ftlivestore", "com.dalrotor.ftlivestore.main");
        
        // The shared process BA keeps only a weak reference to this screen's BA, so a finished
        // activity can still be collected.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dalrotor.ftlivestore.main", processBA, activityBA, _activity, Common.Density, mostCurrent);		
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before globals, and both before activity_create.
        // activity_create reads _su, _t, _provider and _hex from the first, and the view objects
        // created by the second.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have moved to another activity or finished this one. In that case
		// the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Redraws the options menu through reflection, so menu items added during activity_create
        // appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds the options menu from menuItems unless a hook has taken over. It also turns on the
	 * action bar home button when an activity_actionbarhomeclick handler exists. It returns false,
	 * meaning no menu, when nothing was added.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // addToBar items are shown as action bar buttons when there is room; the
                    // others stay in the overflow menu.
                    if (bmi.addToBar) {
					mi.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so an item with event "Save" raises
			// "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
		 // The action bar home button has no menu item of its own, so it is routed here to
		 // activity_actionbarhomeclick.
		 if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
			return super.onOptionsItemSelected(item); 
	}
        @Override
		 public boolean onPrepareOptionsMenu(Menu menu) {
		    super.onPrepareOptionsMenu(menu);
		    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		    return true;
		    
		 }
		 protected void onStart() {
		    super.onStart();
		    processBA.runHook("onstart", this, null);
		}
		 protected void onStop() {
		    super.onStop();
		    processBA.runHook("onstop", this, null);
		}
        public void onWindowFocusChanged(boolean hasFocus) {
       	 super.onWindowFocusChanged(hasFocus);
       	 if (processBA.subExists("activity_windowfocuschanged"))
       		 processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    	/**
    	 * Raises the item's "<event>_click" from the UI thread, with the item title as the sender.
    	 */
    	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    		private final String eventName;
    		public B4AMenuItemsClickListener(String eventName) {
    			this.eventName = eventName;
    		}
			public boolean onMenuItemClick(MenuItem item) {
				processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
				return true;
			}
    	}
        /**
         * Returns the class used to name this module, for example in FFF_A's CallSubDelayed2.
         */
        public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Raises activity_keypress with the key code. A null or true result consumes the key. A false
     * result for Back finishes the activity. Any other false result lets the system handle the
     * key.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
    	
    }
		@Override
		 public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
                return true;
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // On API 18 and up, Back is consumed at once and the handler runs from a later
                // message, so its false result ends in finish() rather than being returned to the
                // system.
                if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    HandleKeyDelayed hk = new HandleKeyDelayed();
                    hk.kc = keyCode;
                    BA.handler.post(hk);
                    return true;
                }
                else {
                    // Other keys run the handler inline. If it returns false, the key falls
                    // through to super.onKeyDown.
                    HandleKeyDelayed hk = new HandleKeyDelayed();
                    if (hk.runDirectly(keyCode))
                        return true;
                }
            }
            return super.onKeyDown(keyCode, event);	
		}
		@Override
         public boolean onKeyUp(int keyCode, KeyEvent event) {
             if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
                 return true;
              if (onKeyUpSubExist == null) {
                 onKeyUpSubExist = processBA.subExists("activity_keyup");
             }
             // The activity_keyup result follows the same rule: null or true consumes the key,
             // false passes it to the system.
             if (onKeyUpSubExist) {
            	 Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
				if (res == null || res == true)
					return true;
                 
             }
             return super.onKeyUp(keyCode, event);
         }
		 @Override
		public void onNewIntent(Intent intent) {
		    super.onNewIntent(intent);
			// Stores the new intent so later reads of getIntent see it rather than the launch
			// intent.
			this.setIntent(intent);
            processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    	@Override 
		public void onPause() {
			super.onPause();
            // _activity is null until afterFirstLayout has run. A pause before that raises no
            // events.
            if (_activity == null)
				return;
            if (this != mostCurrent)
				return;
		    Msgbox.dismiss(true);
            if (!dontPause)
                BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            else
                BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
            // Clearing mostCurrent makes ResumeMessage and the static handlers see no current
            // screen until onResume.
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }

            // A screen that pauses without finishing is remembered, so the next onCreate can
            // finish it.
            if (!activityBA.activity.isFinishing())
				previousOne = new WeakReference<Activity>(this);
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
		}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	 @Override 
		public void onResume() {
			super.onResume();
            mostCurrent = this;
            Msgbox.isDismissing = false;
            // During the first create, activity_resume is raised by afterFirstLayout instead.
            // Later resumes post a ResumeMessage.
            if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            	ResumeMessage rm = new ResumeMessage(mostCurrent);
            	BA.handler.post(rm);
            }
            processBA.runHook("onresume", this, null);
		}
	 
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    /**
     * Raises activity_resume from the message queue. It is skipped if another instance became
     * current, or none is, between posting and running.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
            if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Menu items are collected lazily. onCreateOptionsMenu reads them, and afterFirstLayout's
	 * invalidateOptionsMenu makes it run again.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Per-instance views and helpers. _globals creates them before each activity_create, so every
	 * new screen gets fresh objects.
	 */
	public Common __c = null;
	public WebViewWrapper _w = null;
	public WebViewExtrasArminkh _js = null;
	public PanelWrapper _mainpanel = null;
	public PanelWrapper _loadingpanel = null;
	public ScrollViewWrapper _scv = null;
	public PanelWrapper _logo = null;
	public CanvasWrapper _cv = null;
	public Timer _ani = null;
	public AdViewWrapper _banner = null;
	public AdViewWrapper.InterstitialAdWrapper _inter = null;
	public com.dalrotor.ftlivestore.search _search = null;
	public com.dalrotor.ftlivestore.starter _starter = null;

/**
 * Runs the process globals of this module, search and starter once per process. Checked exceptions
 * are rethrown wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
        if (processGlobalsRun == false) {
	        processGlobalsRun = true;
		try {
		        _process_globals();
		        search._process_globals();
		        starter._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}		
	}
}
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

/**
 * Raises one activity_permissionresult event per permission, with the permission name and whether
 * it was granted.
 */
public void onRequestPermissionsResult(int requestCode,
	String[] permissions, int[] grantResults) {
	for (int i = 0;i < permissions.length;i++) {
		Object[] o;
		if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
			o = new Object[] {permissions[i], true};
		else
			o = new Object[] {permissions[i], false};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
			
	}
    
}
/**
 * True while this screen or the search screen is the current instance of its module.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (search.mostCurrent != null);
return vis;}

/**
 * Builds the screen and starts the ad loads. Timer T is only initialized here. Page loading starts
 * from activity_resume, and T is enabled only after two page-finished events.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
LabelWrapper _lb = null;
_provider._initialize(processBA);
// Decodes the stored _hex value in place. Each activity_create, not only the first, decodes the
// value again.
_hex = _su.DecodeUrl(_hex,"UTF8");
mostCurrent._w.Initialize(mostCurrent.activityBA,"W");
// Registers the script interface under the name B4A. _t_tick's script calls B4A.CallSub to reach
// FFF_A.
WebViewExtrasArminkh.addJavascriptInterface(mostCurrent.activityBA,mostCurrent._w.getObject(),"B4A","FFF_A");
_t.Initialize(processBA,"T",5000L);
mostCurrent._mainpanel.Initialize(mostCurrent.activityBA,"");
// The main and loading panels fill the screen except a 50 dip strip at the bottom kept for the
// banner. Example: 2000 px tall at density 2 gives 2000 - 100 = 1900 px.
mostCurrent._activity.AddView(mostCurrent._mainpanel.getObject(),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(50));
mostCurrent._loadingpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._loadingpanel.getObject(),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(50));
_lb = new LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
_lb.setGravity(Gravity.CENTER);
_lb.setTextSize(20f);
_lb.setTextColor(Colors.Gray);
_lb.setText(BA.ObjectToCharSequence("Loading app  .."));
// The label's top sits at half the screen height. The loading panel's width already equals the
// screen width because the panel was just added.
mostCurrent._loadingpanel.AddView(_lb.getObject(),0,Common.PerYToCurrent(50f,mostCurrent.activityBA),mostCurrent._loadingpanel.getWidth(),Common.DipToCurrent(50));
mostCurrent._logo.Initialize(mostCurrent.activityBA,"");
mostCurrent._logo.setBackground(AndroidResources.GetApplicationDrawable("icon"));
// The logo is a square 30% of the screen width, centered across (35% + 15% = 50%) and ending at
// 49% of the height. Example: 1000 by 2000 px gives left 350, top 980 - 300 = 680, side 300.
mostCurrent._loadingpanel.AddView(mostCurrent._logo.getObject(),Common.PerXToCurrent(35f,mostCurrent.activityBA),Common.PerYToCurrent(49f,mostCurrent.activityBA)-Common.PerXToCurrent(30f,mostCurrent.activityBA),Common.PerXToCurrent(30f,mostCurrent.activityBA),Common.PerXToCurrent(30f,mostCurrent.activityBA));
// At 50 ms per tick and 20 degrees per tick, the logo turns once every 18 ticks, about 900 ms.
mostCurrent._ani.Initialize(processBA,"Ani",50L);
_degree = 0;
mostCurrent._ani.setEnabled(true);
// The main panel stays hidden until _loaddata has HTML to show.
mostCurrent._mainpanel.setVisible(false);
mostCurrent._loadingpanel.setVisible(true);
// The inner panel starts 100 dip tall and grows as rows are added.
mostCurrent._scv.Initialize(mostCurrent.activityBA,Common.DipToCurrent(100));
mostCurrent._mainpanel.AddView(mostCurrent._scv.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(10),mostCurrent._mainpanel.getWidth()-Common.DipToCurrent(20),mostCurrent._mainpanel.getHeight()-Common.DipToCurrent(20));
mostCurrent._banner.Initialize(mostCurrent.activityBA,"banner",_bannerunit);
mostCurrent._activity.AddView(mostCurrent._banner.getObject(),0,Common.PerYToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(50),Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.DipToCurrent(50));
// Both ads start loading here, so the interstitial may be ready by the first card tap.
mostCurrent._banner.LoadAd();
mostCurrent._inter.Initialize(mostCurrent.activityBA,"inter",_interunit);
mostCurrent._inter.LoadAd();
return "";
}
/**
 * Every resume, including a return from the player or from the settings screen, reloads the page
 * and resets the counter, so the list is scraped and rebuilt again.
 */
public static String  _activity_resume() throws Exception{
_num = 0;
_degree = 0;
mostCurrent._w.LoadUrl(_site);
return "";
}
/**
 * Appends one row at _top. A non-empty _header makes a black 45 dip section title. Otherwise a 120
 * dip white card is built from the match fields. After each row, _top moves past it and the scroll
 * panel is resized to _top + 5 dip.
 */
public static String  _additem(String _out,String _name,String _home,String _away,String _score,String _time,String _link,String _header) throws Exception{
PanelWrapper _holder = null;
GradientDrawable _card = null;
LabelWrapper _icon = null;
CSBuilder _teams = null;
CSBuilder _timescore = null;
LabelWrapper _lb = null;
LabelWrapper _txt = null;
LabelWrapper _status = null;
LabelWrapper _liv = null;
StateListDrawable _bcard = null;
ColorDrawable _colactive = null;
ColorDrawable _colpressed = null;
ColorDrawable _colbg = null;
ButtonWrapper _cardbutton = null;
String _pmhour = "";
String _minutes = "";
String _a12 = "";
LabelWrapper _head = null;
if (_header.length()>0) { 
// section header row
_head = new LabelWrapper();
_head.Initialize(mostCurrent.activityBA,"");
_head.setColor(Colors.Black);
_head.setTextSize(19f);
_head.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_head.setTextColor(Colors.White);
_head.setText(BA.ObjectToCharSequence(_header));
_head.setGravity(Gravity.CENTER);
mostCurrent._scv.getPanel().AddView(_head.getObject(),0,_top,mostCurrent._scv.getWidth(),Common.DipToCurrent(45));
// A header moves _top by its 45 dip height plus 5 dip. Example: at density 2, _top 20 becomes 20 +
// 90 + 10 = 120.
_top = _top+_head.getHeight()+Common.DipToCurrent(5);
mostCurrent._scv.getPanel().setHeight(_top+Common.DipToCurrent(5));
 }else {
// match card
_holder = new PanelWrapper();
_holder.Initialize(mostCurrent.activityBA,"");
_card = new GradientDrawable();
_card.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),new int[]{Colors.White,Colors.White});
_card.setCornerRadius(Common.DipToCurrent(5));
_holder.setBackground(_card.getObject());
_holder.setElevation(Common.DipToCurrent(5));
mostCurrent._scv.getPanel().AddView(_holder.getObject(),Common.DipToCurrent(5),_top,mostCurrent._scv.getWidth()-Common.DipToCurrent(10),Common.DipToCurrent(120));
// A card moves _top by 120 dip plus a 10 dip gap.
_top = _top+_holder.getHeight()+Common.DipToCurrent(10);
mostCurrent._scv.getPanel().setHeight(_top+Common.DipToCurrent(5));
_icon = new LabelWrapper();
_icon.Initialize(mostCurrent.activityBA,"lb");
_holder.AddView(_icon.getObject(),Common.DipToCurrent(5),Common.DipToCurrent(5),Common.DipToCurrent(30),Common.DipToCurrent(30));
// _out is the text "true" for a live match and "false" for a coming one, as prefixed by _loaddata.
if (_out.equals("true")) { 
_icon.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"live.png").getObject());
 }else {
_icon.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"next.png").getObject());
 };
_txt = new LabelWrapper();
_txt.Initialize(mostCurrent.activityBA,"");
_txt.setGravity(Gravity.CENTER_VERTICAL);
_txt.setPadding(new int[]{Common.DipToCurrent(10),0,Common.DipToCurrent(10),0});
_txt.setTextColor(0xff2e00ff);
_txt.setTextSize(15f);
_txt.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_txt.setText(BA.ObjectToCharSequence(_name));
_holder.AddView(_txt.getObject(),_icon.getLeft()+_icon.getWidth()+Common.DipToCurrent(5),0,_holder.getWidth(),Common.DipToCurrent(35));
// The name label is added as wide as the card, then shrunk by its left offset and 5 dip. Example:
// at density 1 a 340 px card with the label at 40 px leaves 340 - 40 - 5 = 295 px.
_txt.setWidth(_txt.getWidth()-_txt.getLeft()-Common.DipToCurrent(5));
_teams = new CSBuilder();
_timescore = new CSBuilder();
_lb = new LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
_lb.setTextSize(15f);
_lb.setGravity(Gravity.CENTER_VERTICAL);
_holder.AddView(_lb.getObject(),0,Common.DipToCurrent(35),_holder.getWidth(),Common.DipToCurrent(50));
_teams.Initialize().Append(BA.ObjectToCharSequence("        ")).Image(Common.LoadBitmap(File.getDirAssets(),"n1.png").getObject(),Common.DipToCurrent(20),Common.DipToCurrent(20),false).Append(BA.ObjectToCharSequence("  "+_home+"\n")).Append(BA.ObjectToCharSequence("        ")).Image(Common.LoadBitmap(File.getDirAssets(),"n2.png").getObject(),Common.DipToCurrent(20),Common.DipToCurrent(20),false).Append(BA.ObjectToCharSequence("  "+_away)).PopAll();
_lb.setText(BA.ObjectToCharSequence(_teams.getObject()));
_status = new LabelWrapper();
_status.Initialize(mostCurrent.activityBA,"");
_status.setTextSize(15f);
_status.setTextColor(Colors.Red);
_status.setGravity(Gravity.CENTER);
_holder.AddView(_status.getObject(),0,_lb.getTop()+_lb.getHeight(),_holder.getWidth(),Common.DipToCurrent(30));
// _time must contain a colon; otherwise substring(0, -1) throws. The hour text is the part before
// the first colon and the minutes the rest.
_a12 = _time.substring(0,_time.indexOf(":"));
_minutes = _time.substring(_time.indexOf(":")+1);
// convert the 24-hour time to 12-hour form
if ((_a12).equals(BA.NumberToString(12))) { 
_a12 = "12:"+_minutes+" PM";
 }else if(Double.parseDouble(_a12)>12) { 
if ((_a12).equals(BA.NumberToString(24))) { 
_a12 = "12:"+_minutes+" AM";
 }else {
_pmhour = BA.NumberToString(Double.parseDouble(_a12)-12);
_a12 = _pmhour+":"+_minutes+" PM";
 };
 }else if((_a12).equals(BA.NumberToString(0))) { 
_a12 = "12:"+_minutes+" AM";
 }else {
_a12 = _a12+":"+_minutes+" AM";
 };
// The time is drawn in red and the score in black, separated by spaces.
_timescore.Initialize().Color(Colors.Red).Append(BA.ObjectToCharSequence(_a12)).Append(BA.ObjectToCharSequence("      ")).Color(Colors.Black).Append(BA.ObjectToCharSequence(_score)).PopAll();
_status.setText(BA.ObjectToCharSequence(_timescore.getObject()));
_liv = new LabelWrapper();
_liv.Initialize(mostCurrent.activityBA,"");
_liv.setGravity(Gravity.CENTER);
_liv.setTextSize(15f);
_liv.setText(BA.ObjectToCharSequence("Live"));
_colactive = new ColorDrawable();
_colactive.Initialize(Colors.Red,Common.DipToCurrent(5));
_liv.setBackground(_colactive.getObject());
_liv.setTextColor(Colors.White);
// The red Live badge sits 10 dip from the right edge of the card and shows only for live matches.
_holder.AddView(_liv.getObject(),_holder.getWidth()-Common.DipToCurrent(70),Common.DipToCurrent(10),Common.DipToCurrent(60),Common.DipToCurrent(30));
if (_out.equals("true")) { 
_liv.setVisible(true);
 }else {
_liv.setVisible(false);
 };
// transparent button over the whole card
_cardbutton = new ButtonWrapper();
_cardbutton.Initialize(mostCurrent.activityBA,"b");
_bcard = new StateListDrawable();
_bcard.Initialize();
_colpressed = new ColorDrawable();
_colpressed.Initialize(0xc0000000,Common.DipToCurrent(5));
_colbg = new ColorDrawable();
_colbg.Initialize(Colors.Transparent,Common.DipToCurrent(5));
_bcard.AddState(android.R.attr.state_pressed,_colpressed.getObject());
_bcard.AddCatchAllState(_colbg.getObject());
// Added last, so it lies above the labels and receives taps anywhere on the card.
_holder.AddView(_cardbutton.getObject(),0,0,_holder.getWidth(),_holder.getHeight());
_cardbutton.setBackground(_bcard.getObject());
if (_out.equals("true")) { 
// Only live cards carry their link as the tag. Coming matches get a null tag, which _b_click
// reports as not yet live.
_cardbutton.setTag(_link);
 }else {
_cardbutton.setTag(Common.Null);
 };
 };
return "";
}
/**
 * Redraws the logo each tick with the icon rotated by the accumulated angle. _loaddata stops the
 * timer and resets the angle.
 */
public static String  _ani_tick() throws Exception{
CanvasWrapper.RectWrapper _r = null;
// Clears the previous frame before the canvas draws the rotated icon over the panel.
mostCurrent._logo.setColor(Colors.Transparent);
_degree = _degree+20;
mostCurrent._cv.Initialize(mostCurrent._logo.getObject());
_r = new CanvasWrapper.RectWrapper();
_r.Initialize(0,0,mostCurrent._logo.getWidth(),mostCurrent._logo.getHeight());
mostCurrent._cv.DrawDrawableRotate(AndroidResources.GetApplicationDrawable("icon"),_r.getObject(),_degree);
return "";
}
/**
 * Handles a card tap. The tag is stored first so inter_adclosed can use it. If the interstitial is
 * ready, it is shown and the launch waits for its close. Otherwise the launch happens at once.
 */
public static String  _b_click() throws Exception{
ButtonWrapper _b = null;
CSBuilder _cs = null;
IntentWrapper _in = null;
_b = AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),Common.Sender(mostCurrent.activityBA));
_videolink = _b.getTag();
if (mostCurrent._inter.getReady()) { 
_videomode = true;
mostCurrent._inter.Show();
 }else {
if (_b.getTag()== null) { 
_cs = new CSBuilder();
_cs.Initialize().Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("wait for live")).PopAll();
Common.Msgbox(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
_in = new IntentWrapper();
_in.Initialize("android.intent.action.MAIN","");
// Starts the player through an explicit component, with the match link as EXTRA_TEXT. If starting
// it throws, the user is told and _install begins.
_in.SetComponent("com.ftlive.playerapp2/.main");
_in.PutExtra("android.intent.EXTRA_TEXT",_videolink);
try {
Common.StartActivity(processBA,_in.getObject());
 } 
       catch (Exception e34) {
			processBA.setLastException(e34);
Common.ToastMessageShow(BA.ObjectToCharSequence("Please install Plugin player"),false);
_install();
 };
 };
 };
return "";
}
/**
 * Every banner failure immediately requests another ad.
 */
public static String  _banner_failedtoreceivead(String _error) throws Exception{
mostCurrent._banner.LoadAd();
Common.LogImpl("62555906","banner failed in main",0);
return "";
}
/**
 * Adds the top row: the app label on the left and a 47 dip search icon near the right edge that
 * raises search_click. _top moves by 50 dip plus 10 dip.
 */
public static String  _bulidapp() throws Exception{
LabelWrapper _lbl = null;
LabelWrapper _search = null;
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA," lbl");
mostCurrent._scv.getPanel().AddView(_lbl.getObject(),Common.DipToCurrent(5),_top,mostCurrent._scv.getWidth()-Common.DipToCurrent(10),Common.DipToCurrent(50));
_lbl.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName()));
_lbl.setGravity(Gravity.CENTER_VERTICAL);
_lbl.setPadding(new int[]{Common.DipToCurrent(10),0,Common.DipToCurrent(10),0});
_lbl.setTextColor(Colors.DarkGray);
_lbl.setTextSize(25f);
_lbl.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_search = new LabelWrapper();
_search.Initialize(mostCurrent.activityBA,"search");
mostCurrent._scv.getPanel().AddView(_search.getObject(),mostCurrent._scv.getWidth()-Common.DipToCurrent(70),_top,Common.DipToCurrent(47),Common.DipToCurrent(50));
_search.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"search.png").getObject());
_top = _top+_search.getHeight()+Common.DipToCurrent(10);
mostCurrent._scv.getPanel().setHeight(_top+Common.DipToCurrent(5));
return "";
}
/**
 * Calls PackageManager.canRequestPackageInstalls through JavaObject. That method exists only from
 * API 26, which is why _checkpermission calls this only on those versions.
 */
public static boolean  _canrequestpackageinstalls() throws Exception{
JavaObject _jo = null;
JavaObject _package = null;
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_package = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_jo.RunMethod("getPackageManager",(Object[])(Common.Null)));
return BA.ObjectToBoolean(_package.RunMethod("canRequestPackageInstalls",(Object[])(Common.Null)));
}
/**
 * From API 26 the app-level install permission is used instead, so this returns true. API 17 to 20
 * read install_non_market_apps from Settings.Global. Other versions, for example API 23, read it
 * through Phone.GetSettings.
 */
public static boolean  _checknonmarketappsenabled() throws Exception{
JavaObject _jo = null;
JavaObject _contentresolver = null;
JavaObject _settings = null;
if (_phone.getSdkVersion()>=Build.VERSION_CODES.O) { 
return true;};
if (_phone.getSdkVersion()>=Build.VERSION_CODES.JELLY_BEAN_MR1 && _phone.getSdkVersion()<Build.VERSION_CODES.LOLLIPOP) { 
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_contentresolver = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_jo.RunMethod("getContentResolver",(Object[])(Common.Null)));
_settings = new JavaObject();
_settings.InitializeStatic("android.provider.Settings.Global");
return _settings.RunMethod("getString",new Object[]{_contentresolver.getObject(),"install_non_market_apps"}).equals("1");
 };
return _phone.GetSettings("install_non_market_apps").equals("1");
}
/**
 * Starts the permission check and returns at its first wait or return. The caller receives the
 * final boolean through the "complete" event.
 */
public static Common.ResumableSubWrapper  _checkpermission() throws Exception{
ResumableSub_Checkpermission rsub = new ResumableSub_Checkpermission(null);
rsub.resume(processBA, null);
return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Checks the install conditions in order: writable external storage, then on API 26 and up the
 * app's install permission, then the global unknown-sources setting. Each failure toasts and
 * returns false. The permission case instead opens settings and returns the permission value after
 * the user comes back.
 */
public static class ResumableSub_Checkpermission extends BA.ResumableSub {
public ResumableSub_Checkpermission(com.dalrotor.ftlivestore.main parent) {
this.parent = parent;
}
com.dalrotor.ftlivestore.main parent;
IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 10;
if (!File.getExternalWritable()) { 
this.state = 3;
continue;
}
// Only the permission case can recover by itself. It sends the user to this app's unknown-sources
// settings page.
if (_phone.getSdkVersion()>=Build.VERSION_CODES.O && !_canrequestpackageinstalls()) { 
this.state = 5;
continue;
}
if (!_checknonmarketappsenabled()) { 
this.state = 7;
continue;
}
this.state = 9;
continue;

case 3:
this.state = 10;
Common.ToastMessageShow(BA.ObjectToCharSequence("Sdcard not available. ."),false);
Common.ReturnFromResumableSub(this,false);
return;

case 5:
this.state = 10;
Common.ToastMessageShow(BA.ObjectToCharSequence("Please allow  install applications."),false);
_in = new IntentWrapper();
_in.Initialize("android.settings.MANAGE_UNKNOWN_APP_SOURCES","package:"+B4AApplication.getPackageName());
Common.StartActivity(processBA,_in.getObject());
// continue once the user returns from the settings screen
Common.WaitFor("activity_resume",processBA,this,null);
// State 11 resumes after the next activity_resume and returns whatever the permission is then.
this.state = 11;
return;

case 7:
this.state = 10;
Common.ToastMessageShow(BA.ObjectToCharSequence("enable install  non-market applications.\nSettings ->  Security -> Unknown sources\nOr Settings -> Applications ->  Unknown sources"),false);
Common.ReturnFromResumableSub(this,false);
return;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this,true);
return;

case 10:
this.state = -1;
continue;

case 11:
this.state = 10;
Common.ReturnFromResumableSub(this,_canrequestpackageinstalls());
return;

default:
continue;
}
}
}
}
/**
 * Receives the page HTML through the WebView script interface. CallSubDelayed2 posts the work to
 * FFF_B through the main message queue, so the view changes run there.
 */
public static String  _fff_a(String _html) throws Exception{
Common.CallSubDelayed2(processBA,main.getObject(),"FFF_B",_html);
return "";
}
public static String  _fff_b(String _html) throws Exception{
// Clearing the name list first means search sees only the matches from the latest page.
_namelist.Initialize();
_loaddata(_html,false,"");
return "";
}
/**
 * Creates fresh view objects for the new instance and resets the logo angle before activity_create
 * uses them.
 */
public static String  _globals() throws Exception{
mostCurrent._w = new WebViewWrapper();
mostCurrent._js = new WebViewExtrasArminkh();
mostCurrent._mainpanel = new PanelWrapper();
mostCurrent._loadingpanel = new PanelWrapper();
mostCurrent._scv = new ScrollViewWrapper();
mostCurrent._logo = new PanelWrapper();
mostCurrent._cv = new CanvasWrapper();
_degree = 0;
mostCurrent._ani = new Timer();
mostCurrent._banner = new AdViewWrapper();
mostCurrent._inter = new AdViewWrapper.InterstitialAdWrapper();
return "";
}
/**
 * Starts the install flow without waiting for its result.
 */
public static void  _install() throws Exception{
ResumableSub_Install rsub = new ResumableSub_Install(null);
rsub.resume(processBA, null);
}
/**
 * Copies the bundled p.apk into the provider's shared folder as ss.apk, waits for
 * _checkpermission's result, and opens the installer only when that result is true.
 */
public static class ResumableSub_Install extends BA.ResumableSub {
public ResumableSub_Install(com.dalrotor.ftlivestore.main parent) {
this.parent = parent;
}
com.dalrotor.ftlivestore.main parent;
String _filedir = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_filedir = "";
_filedir = _provider._sharedfolder;
// copy the bundled player apk to the shared folder
File.Copy(File.getDirAssets(),"p.apk",_filedir,"ss.apk");
// The result of the check arrives as result[0] when its "complete" event fires, and state 5 reads
// it.
Common.WaitFor("complete", processBA, this, _checkpermission());
this.state = 5;
return;

case 5:
this.state = 1;
_result = (Boolean) result[0];
continue;

case 1:
this.state = 4;
if (_result) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
_pick_for_install("ss.apk");
continue;

case 4:
this.state = -1;
continue;

default:
continue;
            }
        }
}
}
public static void  _complete(boolean _result) throws Exception{
}
/**
 * Reloads the interstitial for the next tap. If this close follows a card tap, it performs the
 * launch that _b_click put off, using the saved _videolink.
 */
public static String  _inter_adclosed() throws Exception{
CSBuilder _cs = null;
IntentWrapper _in = null;
mostCurrent._inter.LoadAd();
if (_videomode) { 
_videomode = false;
if (_videolink== null) { 
_cs = new CSBuilder();
_cs.Initialize().Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("wait for live")).PopAll();
Common.Msgbox(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
_in = new IntentWrapper();
_in.Initialize("android.intent.action.MAIN","");
_in.SetComponent("com.ftlive.playerapp2/.main");
_in.PutExtra("android.intent.EXTRA_TEXT",_videolink);
try {
Common.StartActivity(processBA,_in.getObject());
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
Common.ToastMessageShow(BA.ObjectToCharSequence("Please install Plugin player"),false);
_install();
 };
 };
 };
return "";
}
/**
 * Every interstitial failure logs the error and immediately requests another ad.
 */
public static String  _inter_failedtoreceivead(String _error) throws Exception{
mostCurrent._inter.LoadAd();
Common.LogImpl("62424834","inter failed to load  "+_error,0);
return "";
}
/**
 * Parses the page and rebuilds the list. HTML of 5000 characters or less is taken as a connection
 * error: the screen shows a toast and finishes. A page with no section titles leaves the existing
 * rows as they are.
 */
public static String  _loaddata(String _html,boolean _badtoken,String _sortby) throws Exception{
List _titles = null;
List _sections = null;
String _title = "";
String _caption = "";
String _c = "";
String _aftertag = "";
List _on = null;
List _off = null;
String _section = "";
String _matchitem = "";
String _linkarea = "";
String _href = "";
String _link = "";
String _rest = "";
String _item = "";
String _t1 = "";
String _t = "";
String _names = "";
String _home = "";
String _away = "";
String _scores = "";
String _hs = "";
String _aw = "";
String _score = "";
String _out = "";
String _name = "";
String _time = "";
mostCurrent._loadingpanel.setVisible(false);
mostCurrent._ani.setEnabled(false);
_degree = 0;
mostCurrent._mainpanel.setVisible(true);
if (_html.length()>5000) { 
_title = "class="+_hex+"title"+_hex;
_titles = new List();
_titles.Initialize();
_sections = new List();
_sections.Initialize();
// split the page into section titles and the markup that follows each title
while (_html.contains(_title)) {
_c = _html.substring(_html.indexOf(_title)+_title.length());
_aftertag = _c.substring(_c.indexOf(">")+1);
_caption = _aftertag.substring(0,_aftertag.indexOf("<"));
if (_caption.contains("&nbsp;")) { 
_caption = _caption.replace("&nbsp;"," ");
 };
_titles.Add(_caption);
_html = _html.substring(_html.indexOf(_title)+_title.length());
_sections.Add(_html.contains(_title) ? _html.substring(0,_html.indexOf(_title)) : _html);
 };
if (_titles.getSize()>0) { 
_matchitem = "class="+_hex+"match-item"+_hex;
// Clears the old rows and restarts _top at 10 dip before the top row and the section headers are
// added.
mostCurrent._scv.getPanel().RemoveAllViews();
mostCurrent._scv.getPanel().setHeight(Common.DipToCurrent(100));
_top = Common.DipToCurrent(10);
_bulidapp();
final int limit36 = _titles.getSize()-1;
for (int _lp1 = 0;_lp1 <= limit36 ;_lp1++ ) {
_on = new List();
_off = new List();
_on.Initialize();
_off.Initialize();
_section = BA.ObjectToString(_sections.Get(_lp1));
_additem("","","","","","","",BA.ObjectToString(_titles.Get(_lp1)));
// Each pass moves _section to just past the current match's name element, so the loop ends when no
// match-item marker is left.
while (_section.contains(_matchitem)) {
// the match link sits shortly before the match-item marker
_linkarea = _section.substring(_section.indexOf(_matchitem)-67);
_href = _linkarea.substring(_linkarea.indexOf("href=")+6);
_href = _href.substring(0,_href.indexOf(_hex));
// The link keeps _site up to its last "/" and appends the href. Example: a site "A/B" with href
// "/x" gives "A/x".
_link = _site.substring(0,_site.lastIndexOf("/"))+_href;
_rest = _section.substring(_section.indexOf(_matchitem)+_matchitem.length());
_c = _rest.substring(_rest.indexOf("class="+_hex+"name"+_hex));
_section = _c.substring(_c.indexOf(">")+1);
_caption = _section.substring(0,_section.indexOf("<"));
// The match's own markup ends at the next match-item marker, or runs to the end of the section for
// the last match.
if (_section.contains(_matchitem)) { 
_item = _section.substring(0,_section.indexOf(_matchitem));
 }else {
_item = _section;
 };
_t1 = _item.substring(_item.indexOf("class="+_hex+"t1"+_hex));
_t1 = _t1.substring(_t1.indexOf(">")+1);
_t = _t1.substring(0,_t1.indexOf("<"));
_names = _item.substring(_item.indexOf("name-box"));
// The home and away values are found by skipping 12 characters after their class markers, then
// taking the text between the next ">" and "<".
_home = _names.substring(_names.indexOf("class="+_hex+"home"+_hex)+12);
_away = _names.substring(_names.indexOf("class="+_hex+"away"+_hex)+12);
_home = _home.substring(_home.indexOf(">")+1);
_away = _away.substring(_away.indexOf(">")+1);
_home = _home.substring(0,_home.indexOf("<"));
_away = _away.substring(0,_away.indexOf("<"));
_namelist.Add(_home);
_namelist.Add(_away);
_namelist.Add(_caption);
// A match without a score-box makes indexOf return -1 and substring throw. The exception is caught
// and the score shows as "? - ?".
try {
_scores = _item.substring(_item.indexOf("score-box"));
_hs = _scores.substring(_scores.indexOf("class="+_hex+"home"+_hex)+12);
_aw = _scores.substring(_scores.indexOf("class="+_hex+"away"+_hex)+12);
_hs = _hs.substring(_hs.indexOf(">")+1);
_aw = _aw.substring(_aw.indexOf(">")+1);
_hs = _hs.substring(0,_hs.indexOf("<"));
_aw = _aw.substring(0,_aw.indexOf("<"));
_score = _hs+" - "+_aw;
 } 
       catch (Exception e67) {
			processBA.setLastException(e67);
_score = "? - ?";
 };
// fields are joined with the markers 001..006 and split again below
if (_item.contains("icon-box")) { 
// Each record joins the fields with the markers 001 to 006. Splitting uses the first occurrence of
// each marker, so the field text must not contain those digit sequences.
_on.Add("true001"+_caption+"002"+_home+"003"+_away+"004"+_score+"005"+_t+"006"+_link);
continue;
 };
_off.Add("false001"+_caption+"002"+_home+"003"+_away+"004"+_score+"005"+_t+"006"+_link);
 }
;
// Ascending text sort. Records start with the same flag, so they order by caption and then by home
// team. Live matches are listed before coming ones in each section.
_on.Sort(true);
_off.Sort(true);
if (_on.getSize()>0) { 
final int limit192 = _on.getSize()-1;
for (int _v = 0;_v <= limit192 ;_v++ ) {
_out = BA.ObjectToString(_on.Get(_v));
// Cuts each field out between consecutive markers, for example the name between "001" and "002".
_out = _out.substring(0,_out.indexOf("001"));
_name = BA.ObjectToString(_on.Get(_v));
_name = _name.substring(_name.indexOf("001")+3);
_name = _name.substring(0,_name.indexOf("002"));
_home = BA.ObjectToString(_on.Get(_v));
_home = _home.substring(_home.indexOf("002")+3);
_home = _home.substring(0,_home.indexOf("003"));
_away = BA.ObjectToString(_on.Get(_v));
_away = _away.substring(_away.indexOf("003")+3);
_away = _away.substring(0,_away.indexOf("004"));
_score = BA.ObjectToString(_on.Get(_v));
_score = _score.substring(_score.indexOf("004")+3);
_score = _score.substring(0,_score.indexOf("005"));
_time = BA.ObjectToString(_on.Get(_v));
_time = _time.substring(_time.indexOf("005")+3);
_time = _time.substring(0,_time.indexOf("006"));
_link = BA.ObjectToString(_on.Get(_v));
_link = _link.substring(_link.indexOf("006")+3);
_additem(_out,_name,_home,_away,_score,_time,_link,"");
 }
 };
if (_off.getSize()>0) { 
final int limit268 = _off.getSize()-1;
for (int _vv = 0;_vv <= limit268 ;_vv++ ) {
_out = BA.ObjectToString(_off.Get(_vv));
_out = _out.substring(0,_out.indexOf("001"));
_name = BA.ObjectToString(_off.Get(_vv));
_name = _name.substring(_name.indexOf("001")+3);
_name = _name.substring(0,_name.indexOf("002"));
_home = BA.ObjectToString(_off.Get(_vv));
_home = _home.substring(_home.indexOf("002")+3);
_home = _home.substring(0,_home.indexOf("003"));
_away = BA.ObjectToString(_off.Get(_vv));
_away = _away.substring(_away.indexOf("003")+3);
_away = _away.substring(0,_away.indexOf("004"));
_score = BA.ObjectToString(_off.Get(_vv));
_score = _score.substring(_score.indexOf("004")+3);
_score = _score.substring(0,_score.indexOf("005"));
_time = BA.ObjectToString(_off.Get(_vv));
_time = _time.substring(_time.indexOf("005")+3);
_time = _time.substring(0,_time.indexOf("006"));
_link = BA.ObjectToString(_off.Get(_vv));
_link = _link.substring(_link.indexOf("006")+3);
_additem(_out,_name,_home,_away,_score,_time,_link,"");
 }
 };
 }
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("connection error"),false);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _pick_for_install(String _filename) throws Exception{
IntentWrapper _i = null;
_i = new IntentWrapper();
if (_phone.getSdkVersion()>=Build.VERSION_CODES.N) { 
_i.Initialize("android.intent.action.INSTALL_PACKAGE",BA.ObjectToString(_provider._getfileuri(_filename)));
_i.setFlags(Bit.Or(_i.getFlags(),Intent.FLAG_GRANT_READ_URI_PERMISSION));
 }else {
_i.Initialize("android.intent.action.VIEW","file://"+File.Combine(_provider._sharedfolder,_filename));
_i.SetType("application/vnd.android.package-archive");
 };
Common.StartActivity(processBA,_i.getObject());
return "";
}
/**
 * Sets the shared process-wide values once per process. _videolink starts as a non-null object, so
 * it counts as set until the first card tap replaces it.
 */
public static String  _process_globals() throws Exception{
_bannerunit = "YOUR_BANNER_AD_UNIT_ID";
_interunit = "YOUR_INTERSTITIAL_AD_UNIT_ID";
_hex = "%22";
_su = new StringUtils();
_site = "https://www.555sports.com/football";
_num = 0;
_t = new Timer();
_top = 0;
_namelist = new List();
_res = new AndroidResources();
_videolink = new Object();
_videomode = false;
_phone = new Phone();
_provider = new fileprovider();
return "";
}
public static String  _search_click() throws Exception{
// Passes the same List object rather than a copy, so search reads whatever the latest parse left
// in it.
search._namelist = _namelist;
Common.StartActivity(processBA,search.getObject());
return "";
}
/**
 * Fires once per start, because it disables itself. The script sends the whole rendered document's
 * HTML to FFF_A through the B4A interface.
 */
public static String  _t_tick() throws Exception{
_t.setEnabled(false);
// hand the rendered page back to FFF_A
WebViewExtrasArminkh.executeJavascript(mostCurrent._w.getObject(),"B4A.CallSub('FFF_A',false,document.documentElement.outerHTML)");
return "";
}
/**
 * Starts the 5 second timer only on every second page-finished event. A load that fires only one
 * such event never gets scraped until the next resume resets the counter. Example: finished 1,
 * finished 2, then T runs 5 seconds later.
 */
public static String  _w_pagefinished(String _url) throws Exception{
_num = _num+1;
if (_num>=2) { 
_num = 0;
_t.setEnabled(true);
 };
return "";
}
}
