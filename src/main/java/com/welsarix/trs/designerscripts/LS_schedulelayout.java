/*
 * Lays out a schedule screen in code by reading the screen's Width and Height and a scale factor,
 * then setting the position and size of each view, looked up by name. The one static method first
 * scales every view through LayoutBuilder. It then places a top label, a group of panels below it,
 * and two bottom buttons, and after that the children inside each panel. The order of statements
 * matters because many views copy or add up the top, height or width of views placed earlier.
 * Every name looked up must be present in the map, or the .vw access throws a
 * NullPointerException.
 */
package com.welsarix.trs.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_schedulelayout
{
    /**
     * Pixel values are built as design units times scale and then truncated by the (int) casts.
     * The traces below assume Width=1080, Height=1920 and scale=3.
     */
    public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map activityExtras, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float scale) throws Exception
    {
        // Sets the rate that scaleAll uses on the next line, so this call has to come first.
        LayoutBuilder.setScaleRate(0.3d);

        LayoutBuilder.scaleAll(views);

        // Title strip with a 5-unit margin on each side. In the trace it has top 15, left 15,
        // width 1050 and height 90.
        views.get("lbllevel").vw.setTop((int)(5d*scale));
        views.get("lbllevel").vw.setLeft((int)(5d*scale));
        views.get("lbllevel").vw.setWidth((int)(1d*Width - 10d*scale));
        views.get("lbllevel").vw.setHeight((int)(30d*scale));
        
        // Starts just below lbllevel: 15+90+15 = 120. Its height subtracts 48 and 100 units from
        // the screen height: 1920-144-300 = 1476.
        views.get("pnloperation").vw.setTop((int)(views.get("lbllevel").vw.getTop() + views.get("lbllevel").vw.getHeight() + 5d*scale));
        views.get("pnloperation").vw.setLeft((int)(5d*scale));
        views.get("pnloperation").vw.setWidth((int) (1d*Width - 10d*scale));
        views.get("pnloperation").vw.setHeight((int)(1d*Height - 48d*scale - 100d*scale));
        
        // Shares the same top and width as pnloperation, so pnldays, pnltime and pnlactions stack
        // down over the area that pnloperation covers.
        views.get("pnldays").vw.setTop((int)(views.get("lbllevel").vw.getTop() + views.get("lbllevel").vw.getHeight() + 5d*scale));
        views.get("pnldays").vw.setLeft((int)(5d*scale));
        views.get("pnldays").vw.setWidth((int) (1d*Width - 10d*scale));

        // Takes a quarter of pnloperation's height minus a gap, so pnloperation must be sized
        // before this line: 1476/4-30 = 339.
        views.get("pnldays").vw.setHeight((int)(1d*views.get("pnloperation").vw.getHeight() / 4d - 10d*scale));

        // Placed under pnldays with a 10-unit gap (120+339+30 = 489). Its height is a third of
        // pnloperation's: 1476/3-30 = 462.
        views.get("pnltime").vw.setTop((int)(views.get("pnldays").vw.getTop() + views.get("pnldays").vw.getHeight() + 10d*scale));
        views.get("pnltime").vw.setLeft((int)(5d*scale));
        views.get("pnltime").vw.setWidth((int) (1d*Width - 10d*scale));
        views.get("pnltime").vw.setHeight((int)(1d*views.get("pnloperation").vw.getHeight() / 3d - 10d*scale));


        // Placed under pnltime: 489+462+30 = 981.
        views.get("pnlactions").vw.setTop((int)(views.get("pnltime").vw.getTop() + views.get("pnltime").vw.getHeight() + 10d*scale));
        views.get("pnlactions").vw.setLeft((int)(5d*scale));
        views.get("pnlactions").vw.setWidth((int) (1d*Width - 10d*scale));
        views.get("pnlactions").vw.setHeight((int)(1d*Height - 48d*scale - (views.get("pnlactions").vw.getTop() + views.get("cmdnext").vw.getHeight() + 10d*scale)));

        

        // Back and next each take 45% of the width, with left edges at 2.5% and 52.5%. This leaves
        // 5% gaps: 27 px at the sides and 54 px between them when Width=1080.
        views.get("cmdback").vw.setLeft((int) (0.025d*Width));
        views.get("cmdback").vw.setWidth((int)(0.450d*Width));
        // Bottom row top is 1920-144-150 = 1626, with height 120. The same top is used for
        // cmdnext.
        views.get("cmdback").vw.setTop((int) (1d*Height - 48d*scale - 50d*scale));
        views.get("cmdback").vw.setHeight((int)(40d*scale));

        views.get("cmdnext").vw.setLeft((int) (0.525d*Width));
        views.get("cmdnext").vw.setTop((int) (1d*Height - 48d*scale - 50d*scale));
        views.get("cmdnext").vw.setHeight((int)(40d*scale));
        views.get("cmdnext").vw.setWidth((int)(0.450d*Width));

        /* OPERATION PANEL */
        views.get("cmdstart").vw.setLeft((int)(8d*scale));
        views.get("cmdstart").vw.setTop((int)(8d*scale));
        // Two columns share the width left after three 8-unit gaps: (1050-72)/2 = 489.
        views.get("cmdstart").vw.setWidth((int)((1d*views.get("pnloperation").vw.getWidth() - 24d*scale) / 2d));
        // Row height is a fifth of the panel height after six 8-unit gaps: (1476-144)/5 = 266.
        views.get("cmdstart").vw.setHeight((int)((1d*views.get("pnloperation").vw.getHeight() - 48d*scale) / 5d));

        // Each right-hand neighbour starts 8 units after its left neighbour's right edge and
        // copies that neighbour's size. The same chain is repeated for the output rows below.
        views.get("cmdstop").vw.setLeft((int)(views.get("cmdstart").vw.getLeft() + views.get("cmdstart").vw.getWidth() + 8d*scale));
        views.get("cmdstop").vw.setTop(views.get("cmdstart").vw.getTop());
        views.get("cmdstop").vw.setWidth(views.get("cmdstart").vw.getWidth());
        views.get("cmdstop").vw.setHeight(views.get("cmdstart").vw.getHeight());

        views.get("cmdout11").vw.setLeft((int)(8d*scale));
        views.get("cmdout11").vw.setTop((int)(views.get("cmdstart").vw.getTop() + views.get("cmdstart").vw.getHeight() + 8d*scale));
        // Output rows have three columns, so four gaps are removed: (1050-96)/3 = 318. Their
        // height is taken from cmdstart.
        views.get("cmdout11").vw.setWidth((int)((1d*views.get("pnloperation").vw.getWidth() - 32d*scale) / 3d));
        views.get("cmdout11").vw.setHeight(views.get("cmdstart").vw.getHeight());

        views.get("cmdout10").vw.setLeft((int)(views.get("cmdout11").vw.getLeft() + views.get("cmdout11").vw.getWidth() + 8d*scale));
        views.get("cmdout10").vw.setTop(views.get("cmdout11").vw.getTop());
        views.get("cmdout10").vw.setWidth(views.get("cmdout11").vw.getWidth());
        views.get("cmdout10").vw.setHeight(views.get("cmdout11").vw.getHeight());

        views.get("cmdout1bl").vw.setLeft((int)(views.get("cmdout10").vw.getLeft() + views.get("cmdout10").vw.getWidth() + 8d*scale));
        views.get("cmdout1bl").vw.setTop(views.get("cmdout11").vw.getTop());
        views.get("cmdout1bl").vw.setWidth(views.get("cmdout11").vw.getWidth());
        views.get("cmdout1bl").vw.setHeight(views.get("cmdout11").vw.getHeight());


        views.get("cmdout21").vw.setLeft((int)(8d*scale));
        // Each output row sits 8 units under the row above it. In the trace, cmdout11 is at top
        // 24+266+24 = 314 and this row is at 314+266+24 = 604.
        views.get("cmdout21").vw.setTop((int)(views.get("cmdout11").vw.getTop() + views.get("cmdout11").vw.getHeight() + 8d*scale));
        views.get("cmdout21").vw.setWidth(views.get("cmdout11").vw.getWidth());
        views.get("cmdout21").vw.setHeight(views.get("cmdout11").vw.getHeight());

        views.get("cmdout20").vw.setLeft((int)(views.get("cmdout21").vw.getLeft() + views.get("cmdout21").vw.getWidth() + 8d*scale));
        views.get("cmdout20").vw.setTop(views.get("cmdout21").vw.getTop());
        views.get("cmdout20").vw.setWidth(views.get("cmdout21").vw.getWidth());
        views.get("cmdout20").vw.setHeight(views.get("cmdout21").vw.getHeight());

        views.get("cmdout2bl").vw.setLeft((int)(views.get("cmdout20").vw.getLeft() + views.get("cmdout20").vw.getWidth() + 8d*scale));
        views.get("cmdout2bl").vw.setTop(views.get("cmdout21").vw.getTop());
        views.get("cmdout2bl").vw.setWidth(views.get("cmdout21").vw.getWidth());
        views.get("cmdout2bl").vw.setHeight(views.get("cmdout21").vw.getHeight());

        views.get("cmdout31").vw.setLeft((int)(8d*scale));
        views.get("cmdout31").vw.setTop((int)(views.get("cmdout21").vw.getTop() + views.get("cmdout21").vw.getHeight() + 8d*scale));
        // Width and height are copied from cmdout11, not cmdout21. The value is the same because
        // cmdout21 was itself copied from cmdout11.
        views.get("cmdout31").vw.setWidth(views.get("cmdout11").vw.getWidth());
        views.get("cmdout31").vw.setHeight(views.get("cmdout11").vw.getHeight());

        views.get("cmdout30").vw.setLeft((int)(views.get("cmdout31").vw.getLeft() + views.get("cmdout31").vw.getWidth() + 8d*scale));
        views.get("cmdout30").vw.setTop(views.get("cmdout31").vw.getTop());
        views.get("cmdout30").vw.setWidth(views.get("cmdout31").vw.getWidth());
        views.get("cmdout30").vw.setHeight(views.get("cmdout31").vw.getHeight());

        views.get("cmdout3bl").vw.setLeft((int)(views.get("cmdout30").vw.getLeft() + views.get("cmdout30").vw.getWidth() + 8d*scale));
        views.get("cmdout3bl").vw.setTop(views.get("cmdout31").vw.getTop());
        views.get("cmdout3bl").vw.setWidth(views.get("cmdout31").vw.getWidth());
        views.get("cmdout3bl").vw.setHeight(views.get("cmdout31").vw.getHeight());


        views.get("cmdcall").vw.setLeft((int)(8d*scale));
        // The last row goes back to cmdstart's two-column width and height and sits under the
        // third output row.
        views.get("cmdcall").vw.setTop((int)(views.get("cmdout31").vw.getTop() + views.get("cmdout31").vw.getHeight() + 8d*scale));
        views.get("cmdcall").vw.setWidth(views.get("cmdstart").vw.getWidth());
        views.get("cmdcall").vw.setHeight(views.get("cmdstart").vw.getHeight());

        views.get("cmdsms").vw.setLeft((int)(views.get("cmdcall").vw.getLeft() + views.get("cmdcall").vw.getWidth() + 8d*scale));
        views.get("cmdsms").vw.setTop(views.get("cmdcall").vw.getTop());
        views.get("cmdsms").vw.setWidth(views.get("cmdcall").vw.getWidth());
        views.get("cmdsms").vw.setHeight(views.get("cmdcall").vw.getHeight());


        /* DAYS PANEL */
        views.get("cmdsat").vw.setLeft((int)(8d*scale));
        views.get("cmdsat").vw.setTop((int)(8d*scale));
        // Same three-column formula as the outputs, but based on pnldays: (1050-96)/3 = 318.
        views.get("cmdsat").vw.setWidth((int)((1d*views.get("pnldays").vw.getWidth() - 32d*scale) / 3d));
        // Subtracts 40 units before dividing by three rows: (339-120)/3 = 73 in the trace.
        views.get("cmdsat").vw.setHeight((int)((1d*views.get("pnldays").vw.getHeight() - 40d*scale) / 3d));


        views.get("cmdsun").vw.setLeft((int)(views.get("cmdsat").vw.getLeft() + views.get("cmdsat").vw.getWidth() + 8d*scale));
        views.get("cmdsun").vw.setTop(views.get("cmdsat").vw.getTop());
        views.get("cmdsun").vw.setWidth(views.get("cmdsat").vw.getWidth());
        views.get("cmdsun").vw.setHeight(views.get("cmdsat").vw.getHeight());

        views.get("cmdmon").vw.setLeft((int)(views.get("cmdsun").vw.getLeft() + views.get("cmdsun").vw.getWidth() + 8d*scale));
        views.get("cmdmon").vw.setTop(views.get("cmdsat").vw.getTop());
        views.get("cmdmon").vw.setWidth(views.get("cmdsat").vw.getWidth());
        views.get("cmdmon").vw.setHeight(views.get("cmdsat").vw.getHeight());


        // Second day row, 8 units below the first: 24+73+24 = 121.
        views.get("cmdtus").vw.setLeft((int)(8d*scale));
        views.get("cmdtus").vw.setTop((int)(views.get("cmdsat").vw.getTop() + views.get("cmdsat").vw.getHeight() + 8d*scale));
        views.get("cmdtus").vw.setWidth(views.get("cmdsat").vw.getWidth());
        views.get("cmdtus").vw.setHeight(views.get("cmdsat").vw.getHeight());

        views.get("cmdwedn").vw.setLeft((int)(views.get("cmdtus").vw.getLeft() + views.get("cmdtus").vw.getWidth() + 8d*scale));
        views.get("cmdwedn").vw.setTop(views.get("cmdtus").vw.getTop());
        views.get("cmdwedn").vw.setWidth(views.get("cmdtus").vw.getWidth());
        views.get("cmdwedn").vw.setHeight(views.get("cmdtus").vw.getHeight());

        views.get("cmdthurs").vw.setLeft((int)(views.get("cmdwedn").vw.getLeft() + views.get("cmdwedn").vw.getWidth() + 8d*scale));
        views.get("cmdthurs").vw.setTop(views.get("cmdtus").vw.getTop());
        views.get("cmdthurs").vw.setWidth(views.get("cmdtus").vw.getWidth());
        views.get("cmdthurs").vw.setHeight(views.get("cmdtus").vw.getHeight());


        views.get("cmdfri").vw.setLeft((int)(8d*scale));
        views.get("cmdfri").vw.setTop((int)(views.get("cmdtus").vw.getTop() + views.get("cmdtus").vw.getHeight() + 8d*scale));
        // Spans the panel width minus an 8-unit margin on each side (1050-48 = 1002), while
        // keeping cmdsat's height.
        views.get("cmdfri").vw.setWidth((int)(1d*views.get("pnldays").vw.getWidth() - 16d*scale));
        views.get("cmdfri").vw.setHeight(views.get("cmdsat").vw.getHeight());


        /* TIME PANEL */
        views.get("pnlhour").vw.setLeft((int)(8d*scale));
        views.get("pnlhour").vw.setTop((int)(8d*scale));
        views.get("pnlhour").vw.setWidth((int)((1d*views.get("pnltime").vw.getWidth() - 32d*scale) / 3d));
        views.get("pnlhour").vw.setHeight((int)(1d*views.get("pnltime").vw.getHeight() - 16d*scale));
        
        // Minute and second columns chain rightwards from the hour column with 8-unit gaps and
        // copy its size.
        views.get("pnlminute").vw.setLeft((int)(views.get("pnlhour").vw.getLeft() + views.get("pnlhour").vw.getWidth() + 8d*scale));
        views.get("pnlminute").vw.setTop(views.get("pnlhour").vw.getTop());
        views.get("pnlminute").vw.setWidth(views.get("pnlhour").vw.getWidth());
        views.get("pnlminute").vw.setHeight(views.get("pnlhour").vw.getHeight());

        views.get("pnlsecond").vw.setLeft((int)(views.get("pnlminute").vw.getLeft() + views.get("pnlminute").vw.getWidth() + 8d*scale));
        views.get("pnlsecond").vw.setTop(views.get("pnlhour").vw.getTop());
        views.get("pnlsecond").vw.setWidth(views.get("pnlhour").vw.getWidth());
        views.get("pnlsecond").vw.setHeight(views.get("pnlhour").vw.getHeight());


        // Child coordinates are relative to pnlhour, so the label sits at the panel's own top-left
        // corner, 30 units tall.
        views.get("lblhour").vw.setTop(0);
        views.get("lblhour").vw.setLeft(0);
        views.get("lblhour").vw.setWidth(views.get("pnlhour").vw.getWidth());
        views.get("lblhour").vw.setHeight((int)(30d*scale));

        // The picker starts 10 units below its label and fills the rest of the column: 414-(90+30)
        // = 294 in the trace.
        views.get("whourpicker").vw.setTop((int)(views.get("lblhour").vw.getTop() + views.get("lblhour").vw.getHeight() + 10d*scale));
        views.get("whourpicker").vw.setLeft(0);
        views.get("whourpicker").vw.setWidth(views.get("pnlhour").vw.getWidth());
        views.get("whourpicker").vw.setHeight((int)(1d*views.get("pnlhour").vw.getHeight() - (views.get("lblhour").vw.getHeight() + 10d*scale)));

        // The minute and second columns repeat the hour column's label-then-picker pattern against
        // their own parent panels.
        views.get("lblminute").vw.setTop(0);
        views.get("lblminute").vw.setLeft(0);
        views.get("lblminute").vw.setWidth(views.get("pnlminute").vw.getWidth());
        views.get("lblminute").vw.setHeight((int)(30d*scale));

        views.get("wminutepicker").vw.setTop((int)(views.get("lblminute").vw.getTop() + views.get("lblminute").vw.getHeight() + 10d*scale));
        views.get("wminutepicker").vw.setLeft(0);
        views.get("wminutepicker").vw.setWidth(views.get("pnlminute").vw.getWidth());
        views.get("wminutepicker").vw.setHeight((int)(1d*views.get("pnlminute").vw.getHeight() - (views.get("lblminute").vw.getHeight() + 10d*scale)));

        views.get("lblsecond").vw.setTop(0);
        views.get("lblsecond").vw.setLeft(0);
        views.get("lblsecond").vw.setWidth(views.get("pnlsecond").vw.getWidth());
        views.get("lblsecond").vw.setHeight((int)(30d*scale));

        views.get("wsecondpicker").vw.setTop((int)(views.get("lblsecond").vw.getTop() + views.get("lblsecond").vw.getHeight() + 10d*scale));
        views.get("wsecondpicker").vw.setLeft(0);
        views.get("wsecondpicker").vw.setWidth(views.get("pnlsecond").vw.getWidth());
        views.get("wsecondpicker").vw.setHeight((int)(1d*views.get("pnlsecond").vw.getHeight() - (views.get("lblsecond").vw.getHeight() + 10d*scale)));

        /* ACTIONS PANEL */
        views.get("lblactions").vw.setTop(0);
        views.get("lblactions").vw.setLeft(0);
        views.get("lblactions").vw.setWidth(views.get("pnlactions").vw.getWidth());
        views.get("lblactions").vw.setHeight((int)(30d*scale));
        
        views.get("lblnumber").vw.setLeft(0);
        // In the trace the stack is: lblactions at 0, lblnumber at 120, txtnumber at 240 with
        // height 120, lblmessage at 390 and txtmessage at 510.
        views.get("lblnumber").vw.setTop((int)(views.get("lblactions").vw.getTop() + views.get("lblactions").vw.getHeight() + 10d*scale));
        views.get("lblnumber").vw.setWidth(views.get("pnlactions").vw.getWidth());
        views.get("lblnumber").vw.setHeight((int)(30d*scale));

        views.get("txtnumber").vw.setLeft(0);
        views.get("txtnumber").vw.setTop((int)(views.get("lblnumber").vw.getTop() + views.get("lblnumber").vw.getHeight() + 10d*scale));
        views.get("txtnumber").vw.setWidth(views.get("pnlactions").vw.getWidth());
        views.get("txtnumber").vw.setHeight((int)(40d*scale));

        views.get("lblmessage").vw.setTop((int)(views.get("txtnumber").vw.getTop() + views.get("txtnumber").vw.getHeight() + 10d*scale));
        views.get("lblmessage").vw.setLeft(0);
        views.get("lblmessage").vw.setWidth(views.get("pnlactions").vw.getWidth());
        views.get("lblmessage").vw.setHeight((int)(30d*scale));

        views.get("txtmessage").vw.setLeft(0);
        views.get("txtmessage").vw.setTop((int)(views.get("lblmessage").vw.getTop() + views.get("lblmessage").vw.getHeight() + 10d*scale));
        views.get("txtmessage").vw.setWidth(views.get("pnlactions").vw.getWidth());
        views.get("txtmessage").vw.setHeight((int)(40d*scale));

        // Left edge at a quarter of the panel width with half the width, which centres the slider
        // horizontally: left 262 and width 525 for a 1050-px panel.
        views.get("timeslider").vw.setLeft((int)(views.get("pnlactions").vw.getWidth() / 4d));
        views.get("timeslider").vw.setTop((int)(50d*scale));
        views.get("timeslider").vw.setWidth((int)(views.get("pnlactions").vw.getWidth() / 2d));
        // Height is the panel height minus 60. The 60 is not multiplied by scale, unlike the other
        // offsets.
        views.get("timeslider").vw.setHeight((int)(views.get("pnlactions").vw.getHeight() - 60d));
    }
}
