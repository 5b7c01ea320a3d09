/*
 * Scales every view by the shared 0.3 rate, then sets explicit bounds for the sensor-settings
 * views so they form one column across the width. A text field sits at the top, and below it six
 * rows each pair a switch on the left with a label on the right. Both are 40% of the width and
 * 50*sc tall. Each row's top is read back from the row above after that row is placed, so the
 * statements must keep this order.
 */
package com.welsarix.trs.designerscripts;

public class LS_sensorlayout   
{


public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues _lv,
 java.util.Map _refmap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
 int w, int h, float sc) throws Exception
{
   anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
   // Must run before the setters below, which then replace the scaled bounds of each view they
   // name.
   anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

         // The top margin reuses 5% of the width, not the height, so with w = 1000 the field sits
         // at (50, 50), 900 wide. The (int) cast truncates fractions, and a name missing from the
         // map makes get return null and the call throw.
         views.get("txtsensorname").vw.setLeft((int)(0.05 * w));
        views.get("txtsensorname").vw.setTop((int)(0.05 * w));

        views.get("txtsensorname").vw.setWidth((int)(0.9 * w));
        views.get("txtsensorname").vw.setHeight((int)(50d * sc));
        
    
        // Each row starts 10*sc below the bottom of the row above. With w = 1000 and sc = 1 this
        // top is 50 + 50 + 10 = 110, and the next two rows start at 170 and 230.
        views.get("swsensoractive").vw.setLeft((int)(0.05 * w));
        views.get("swsensoractive").vw.setTop((int)(views.get("txtsensorname").vw.getTop() + views.get("txtsensorname").vw.getHeight()+10d * sc));
        views.get("swsensoractive").vw.setWidth((int)(0.4 * w));
        views.get("swsensoractive").vw.setHeight((int)(50d * sc));
        
        // Labels fill the right column from 55% to 95% of the width and copy their switch's top.
        // The switch ends at 45%, so a 10% gap separates them.
        views.get("lblsensoractive").vw.setLeft((int)(0.55 * w));
        views.get("lblsensoractive").vw.setTop(views.get("swsensoractive").vw.getTop());
        views.get("lblsensoractive").vw.setWidth((int)(0.4 * w));
        views.get("lblsensoractive").vw.setHeight((int)(50d * sc));
         
        views.get("swsensorsensitive").vw.setLeft((int)(0.05 * w));
        views.get("swsensorsensitive").vw.setTop((int)(views.get("swsensoractive").vw.getTop() + views.get("swsensoractive").vw.getHeight()+10d * sc));
        views.get("swsensorsensitive").vw.setWidth((int)(0.4 * w));
        views.get("swsensorsensitive").vw.setHeight((int)(50d * sc));
        
        views.get("lblsensorsensitive").vw.setLeft((int)(0.55 * w));
        views.get("lblsensorsensitive").vw.setTop(views.get("swsensorsensitive").vw.getTop());
        views.get("lblsensorsensitive").vw.setWidth((int)(0.4 * w));
        views.get("lblsensorsensitive").vw.setHeight((int)(50d * sc));
        
        views.get("swsensorreverse").vw.setLeft((int)(0.05 * w));
        views.get("swsensorreverse").vw.setTop((int)(views.get("swsensorsensitive").vw.getTop() + views.get("lblsensorsensitive").vw.getHeight()+10d * sc));
        views.get("swsensorreverse").vw.setWidth((int)(0.4 * w));
        views.get("swsensorreverse").vw.setHeight((int)(50d * sc));
        
        views.get("lblsensorreverse").vw.setLeft((int)(0.55 * w));
        views.get("lblsensorreverse").vw.setTop(views.get("swsensorreverse").vw.getTop());
        views.get("lblsensorreverse").vw.setWidth((int)(0.4 * w));
        views.get("lblsensorreverse").vw.setHeight((int)(50d * sc));
         
        views.get("swsensording").vw.setTop((int)(views.get("swsensorreverse").vw.getTop() + views.get("swsensorreverse").vw.getHeight()+10d * sc));
        views.get("swsensording").vw.setLeft((int)(0.05 * w));
        views.get("swsensording").vw.setWidth((int)(0.4 * w));
        views.get("swsensording").vw.setHeight((int)(50d * sc));
        
        views.get("lblsensording").vw.setLeft((int)(0.55 * w));
        views.get("lblsensording").vw.setTop(views.get("swsensording").vw.getTop());
        views.get("lblsensording").vw.setWidth((int)(0.4 * w));
        views.get("lblsensording").vw.setHeight((int)(50d * sc));
        
        
      
        // The last row's top is read from the swsensording row, so these setters must stay after
        // that row's.
        views.get("swnsensor24").vw.setLeft((int)(0.05 * w));
        views.get("swnsensor24").vw.setTop((int)(views.get("swsensording").vw.getTop() + views.get("swsensording").vw.getHeight()+10d * sc));
        views.get("swnsensor24").vw.setWidth((int)(0.4 * w));
        views.get("swnsensor24").vw.setHeight((int)(50d * sc));
        
        views.get("lblsensor24").vw.setLeft((int)(0.55 * w));
        views.get("lblsensor24").vw.setTop(views.get("swnsensor24").vw.getTop());
        views.get("lblsensor24").vw.setWidth((int)(0.4 * w));
        views.get("lblsensor24").vw.setHeight((int)(50d * sc));
        

}
}
