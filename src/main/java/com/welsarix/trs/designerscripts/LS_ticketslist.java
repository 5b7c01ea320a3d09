/*
 * Runs this layout's general designer script: sets the shared static scale rate to 0.3, then
 * scales every view in the views map by it.
 */
package com.welsarix.trs.designerscripts;

public class LS_ticketslist   
{


public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues _lv,
 java.util.Map _refmap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
 int w, int h, float sc) throws Exception
{
   anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
   anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
}
