/*
 * Shows a search screen: a text box above a scrolling list of matches, filtered as the user types
 * against the home, away and competition names held in _namelist. The lifecycle code creates the
 * process BA once and waits for the first layout so that sizes are real. It then builds the
 * activity BA and raises globals, activity_create and activity_resume in that order, so _globals
 * creates the views before _activity_create places them. Typing raises find_textchanged, which
 * calls _showmatches to rebuild the list. The static subs act through mostCurrent, which is
 * cleared on pause, so work left over from an older instance is dropped.
 */
package com.dalrotor.ftlivestore;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;

public class search extends Activity implements B4AActivity{
	/**
	 * The instance the static subs act on. It is set on create and resume, nulled on pause, and
	 * compared against this to skip work for an instance that has been replaced.
	 */
	public static search mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Stays true only until the first activity_create of the process, so _activity_create gets
	 * true once. Being static, it outlives each instance.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Shared by every instance in the process; it holds the sub table that loadHtSubs fills.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static List _namelist = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance of the process builds processBA and loads its subs; later
		// instances reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.dalrotor.ftlivestore", "com.dalrotor.ftlivestore.search");
			processBA.loadHtSubs(this.getClass());
		}
        // Marks the activity paused until the first layout ends, so events raised without
        // allowDuringPause are dropped in between.
        processBA.setActivityPaused(true);
        // No activity BA is offered until afterFirstLayout sets this instance's own.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
        setContentView(layout);
		afterFirstLayout = false;
        // Polls every 5 ms until the layout has been measured.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the layout has not been laid out yet. PerXToCurrent and
            // PerYToCurrent would then give 0, so the check runs again 5 ms later.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the measured size, so later layouts keep it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call, so a run still pending returns at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll waited.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.dalrotor.ftlivestore", "com.dalrotor.ftlivestore.search");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        // globals runs before activity_create, so _find and _scv exist when _activity_create
        // initializes them. allowDuringPause is true because the activity is still marked paused.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (search) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, this one is not resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return search.class;
	}
	@Override
	public void onPause() {
		super.onPause();
        // _activity is null when the pause comes before the first layout ended; nothing was
        // created then, so no event is raised.
        if (_activity == null || this != mostCurrent)
			return;
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        // Cleared so that the static subs and posted runnables see no current instance until
        // onResume.
        mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // On the first start activityBA is still null and afterFirstLayout raises activity_resume
        // itself, so the event is raised only once.
        if (activityBA != null)
            BA.handler.post(new Runnable() {
                public void run() {
                    // Skips the resume if the activity was paused or replaced before the post ran.
                    if (mostCurrent != search.this)
                        return;
                    processBA.setActivityPaused(false);
                    processBA.raiseEvent(_activity, "activity_resume", (Object[])null);
                }
            });
	}
	public EditTextWrapper _find = null;
	public ScrollViewWrapper _scv = null;

/**
 * The box sits 10 dip in from each side at the top and is 50 dip tall; the list starts 55 dip down
 * and fills the rest. On a 1080-pixel-wide layout at density 1, both are 1060 wide. PerX and PerY
 * need the layout's real size, which is why this runs after the first layout. The empty filter
 * shows every match.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._find.Initialize(mostCurrent.activityBA,"find");
mostCurrent._activity.AddView(mostCurrent._find.getObject(),Common.DipToCurrent(10),0,Common.PerXToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(20),Common.DipToCurrent(50));
// The panel starts 100 dip tall; _showmatches sets its real height.
mostCurrent._scv.Initialize(mostCurrent.activityBA,Common.DipToCurrent(100));
mostCurrent._activity.AddView(mostCurrent._scv.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(55),Common.PerXToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(20),Common.PerYToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(55));
_showmatches("");
return "";
}
/**
 * Raised by the find box on each change, with the new text.
 */
public static String  _find_textchanged(String _old,String _new) throws Exception{
_showmatches(_new);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._find = new EditTextWrapper();
mostCurrent._scv = new ScrollViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_namelist = new List();
return "";
}
/**
 * Clears the panel and adds one label for each match whose home, away or competition name contains
 * the text, ignoring case. The labels stack down the panel 5 dip apart.
 */
public static String  _showmatches(String _text) throws Exception{
LabelWrapper _row = null;
String _home = "";
String _away = "";
String _name = "";
int _top = 0;
// Lowercased once, so every contains check compares in one case. An empty text is contained in
// every string, so all matches show.
_text = _text.toLowerCase();
mostCurrent._scv.getPanel().RemoveAllViews();
// _namelist holds home, away and competition of each match
final int limit = _namelist.getSize()-3;
for (int _i = 0;_i <= limit ;_i = _i+3) {
_home = BA.ObjectToString(_namelist.Get(_i));
_away = BA.ObjectToString(_namelist.Get(_i+1));
_name = BA.ObjectToString(_namelist.Get(_i+2));
if (_home.toLowerCase().contains(_text) || _away.toLowerCase().contains(_text) || _name.toLowerCase().contains(_text)) { 
_row = new LabelWrapper();
_row.Initialize(mostCurrent.activityBA,"");
_row.setTextSize(16f);
_row.setTextColor(Colors.Black);
// Two lines: "Arsenal - Chelsea", then the competition. Start.rows reads this as "Arsenal -
// Chelsea / Premier League".
_row.setText(BA.ObjectToCharSequence(_home+" - "+_away+"\n"+_name));
// Each row is as wide as the scroll view and 55 dip tall, placed at the running top.
mostCurrent._scv.getPanel().AddView(_row.getObject(),0,_top,mostCurrent._scv.getWidth(),Common.DipToCurrent(55));
_top = _top+_row.getHeight()+Common.DipToCurrent(5);
 };
 }
// The panel ends 5 dip below the running top, so the scroll view can reach the last row; with no
// match it is 5 dip tall.
mostCurrent._scv.getPanel().setHeight(_top+Common.DipToCurrent(5));
return "";
}
}
