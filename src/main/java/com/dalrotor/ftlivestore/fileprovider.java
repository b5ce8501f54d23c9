/*
 * Keeps a folder named shared under the app's private files directory and turns a file name in it
 * into a content URI through the support library's FileProvider, so that another app can be given
 * access to that file. _initialize must run first, because _getfileuri reads ba and _sharedfolder.
 */
package com.dalrotor.ftlivestore;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4j.object.JavaObject;

public class fileprovider {
BA ba;
public String _sharedfolder = "";
public String  _initialize(BA _ba) throws Exception{
ba = _ba;
// the folder that res/xml/provider_paths.xml shares
_sharedfolder = new java.io.File(ba.context.getFilesDir(),"shared").toString();
// mkdirs leaves an existing folder as it is, so running _initialize again keeps the files already
// there.
new java.io.File(_sharedfolder).mkdirs();
return "";
}
public Object  _getfileuri(String _filename) throws Exception{
JavaObject _fp = null;
JavaObject _context = null;
_fp = new JavaObject();
_fp.InitializeStatic("android.support.v4.content.FileProvider");
_context = new JavaObject();
_context.InitializeContext(ba);
// The authority is the package name plus ".provider". MainTest expects the file ss.apk to give a
// URI ending in /shared/ss.apk.
return _fp.RunMethod("getUriForFile",new Object[]{_context.getObject(),B4AApplication.getPackageName()+".provider",new java.io.File(_sharedfolder,_filename)});
}
}
