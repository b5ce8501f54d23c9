/*
 * Has no process globals to set up; its only sub returns an empty string.
 */
package com.dalrotor.ftlivestore;

public class starter {
public static String  _process_globals() throws Exception{
return "";
}
}
