/*
 * Positions every view of a multi-step screen using the pixel width and height and the density
 * factor `scale`, after first running the library's proportional scaling over the whole `views`
 * map. A 5% side margin frames the layout: a header strip at the top, a progress bar and level
 * label below it, two half-width buttons pinned near the bottom, and a content rectangle that
 * fills the space between. `pnlstep1` defines that rectangle, and the other step, review and
 * selector panels copy its bounds. Most tops and heights are read from views placed earlier, so
 * the order of the statements must be kept. Inside the panels, children start at left 0 and stack
 * downward with 10*scale gaps.
 */
package com.welsarix.trs.designerscripts;

public class LS_wizardlayout {

/**
 * Only `views`, `width`, `height` and `scale` are read; `ba`, `parent`, `LV` and `tag` are not
 * used. Every name looked up must be present in `views`, because a missing key gives null and the
 * following `.vw` access throws a NullPointerException out of the method. Each (int) cast
 * truncates: width 721 gives a margin of 36 (from 36.05) and a content width of 648 (from 648.9).
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map tag, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// The 0.3 rate is set before `scaleAll` runs. `lblheader`'s height is never assigned below, so the
// header keeps the height it has after this scaling, and every top beneath it shifts with that
// height.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// `100d / 100 * width` is simply `width` as a double. A width of 0.90 with 0.05 on the left leaves
// an equal 5% margin on each side, e.g. 648 wide at left 36 for width 720.
views.get("lblheader").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("lblheader").vw.setLeft((int)((100d / 100 * width)*0.05));
views.get("lblheader").vw.setTop((int)((0)));
views.get("prgwizard").vw.setLeft((int)((100d / 100 * width)*0.05));
// Each top in this header block is the previous view's top plus its height plus a 10*scale gap, so
// these lines depend on `lblheader` being placed first.
views.get("prgwizard").vw.setTop((int)(views.get("lblheader").vw.getTop()+views.get("lblheader").vw.getHeight()+10d*scale));
views.get("prgwizard").vw.setHeight((int)(15d*scale));
views.get("prgwizard").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("lblwizardlevel").vw.setLeft((int)((100d / 100 * width)*0.05));
views.get("lblwizardlevel").vw.setTop((int)(views.get("prgwizard").vw.getTop()+views.get("prgwizard").vw.getHeight()+10d*scale));
views.get("lblwizardlevel").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("lblwizardlevel").vw.setHeight((int)(30d*scale));
// Each button takes 42.5% of the width: `cmdprev` spans 5%–47.5% and `cmdnext` spans 52.5%–95%,
// leaving a 5% gap between them that matches the side margins. At width 720 that is 36..342 and
// 378..684.
views.get("cmdprev").vw.setLeft((int)((100d / 100 * width)*0.05));
views.get("cmdprev").vw.setWidth((int)((100d / 100 * width)*0.425));
views.get("cmdprev").vw.setHeight((int)((40d)*scale));
// Anchors the buttons to the bottom, keeping 48*scale plus a 10*scale gap below them. With height
// 1280, scale 2 and button height 80, the top is 1280 - 96 - 80 - 20 = 1084. `cmdnext` copies this
// top, so it must be placed after this line.
views.get("cmdprev").vw.setTop((int)((100d / 100 * height)-(48d)*scale-views.get("cmdprev").vw.getHeight()-10d*scale));
views.get("cmdnext").vw.setLeft((int)((100d / 100 * width)*0.525));
views.get("cmdnext").vw.setWidth((int)((100d / 100 * width)*0.425));
views.get("cmdnext").vw.setHeight((int)((40d)*scale));
views.get("cmdnext").vw.setTop((int)(views.get("cmdprev").vw.getTop()));
views.get("pnlstep1").vw.setLeft((int)((100d / 100 * width)*0.05));
// `lblwizardlevel` and `cmdprev` must already be placed, because `pnlstep1`'s top and height read
// their values.
views.get("pnlstep1").vw.setTop((int)(views.get("lblwizardlevel").vw.getTop()+views.get("lblwizardlevel").vw.getHeight()+10d*scale));
views.get("pnlstep1").vw.setWidth((int)((100d / 100 * width)*0.90));
// The panel's bottom works out to height - 48*scale - 1.5 * button height, whatever the header's
// height. With height 1280, scale 2 and button height 80, it ends at 1064, which is 20 px above
// the buttons at 1084 (half the button height minus 10*scale).
views.get("pnlstep1").vw.setHeight((int)((100d / 100 * height)-(48d)*scale-(views.get("lblwizardlevel").vw.getTop()+views.get("lblwizardlevel").vw.getHeight())-1.5*views.get("cmdprev").vw.getHeight()-10d*scale));
views.get("qrscanner").vw.setLeft((int)(0));
views.get("qrscanner").vw.setTop((int)(0));
views.get("qrscanner").vw.setWidth((int)((100d / 100 * width)*0.90));
// Leaves exactly 100*scale for the rows below: a 10 gap, 30 for `lblbarcode`, a 10 gap and 50 for
// `txtbarcode`. This puts `txtbarcode`'s bottom exactly at `pnlstep1`'s height.
views.get("qrscanner").vw.setHeight((int)(views.get("pnlstep1").vw.getHeight()-100d*scale));
views.get("lblbarcode").vw.setLeft((int)(0));
views.get("lblbarcode").vw.setTop((int)(views.get("qrscanner").vw.getTop()+views.get("qrscanner").vw.getHeight()+10d*scale));
views.get("lblbarcode").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("lblbarcode").vw.setHeight((int)(30d*scale));
// `cmdstartscan` sits over the left end of `lblbarcode`, inset by 5*scale, with the label's top
// and height and a fixed 60*scale width.
views.get("cmdstartscan").vw.setLeft((int)(views.get("lblbarcode").vw.getLeft()+5d*scale));
views.get("cmdstartscan").vw.setTop((int)(views.get("lblbarcode").vw.getTop()));
views.get("cmdstartscan").vw.setHeight((int)(views.get("lblbarcode").vw.getHeight()));
views.get("cmdstartscan").vw.setWidth((int)((60d)*scale));
views.get("txtbarcode").vw.setLeft((int)(0));
views.get("txtbarcode").vw.setTop((int)(views.get("lblbarcode").vw.getTop()+views.get("lblbarcode").vw.getHeight()+10d*scale));
views.get("txtbarcode").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("txtbarcode").vw.setHeight((int)(50d*scale));
// `pnlstep2` and each later panel copy `pnlstep1`'s bounds, so they all occupy one rectangle and
// follow any change to `pnlstep1`. They must come after `pnlstep1` has been set.
views.get("pnlstep2").vw.setTop((int)(views.get("pnlstep1").vw.getTop()));
views.get("pnlstep2").vw.setWidth((int)(views.get("pnlstep1").vw.getWidth()));
views.get("pnlstep2").vw.setHeight((int)(views.get("pnlstep1").vw.getHeight()));
views.get("pnlstep2").vw.setLeft((int)(views.get("pnlstep1").vw.getLeft()));
// Rows from here on start at 0 and use the same 0.90 width as the panels, so they span the panel
// width edge to edge.
views.get("lbldevtitle").vw.setTop((int)(0));
views.get("lbldevtitle").vw.setLeft((int)(0));
views.get("lbldevtitle").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("lbldevtitle").vw.setHeight((int)(30d*scale));
views.get("txtdevtitle").vw.setLeft((int)(0));
views.get("txtdevtitle").vw.setTop((int)(views.get("lbldevtitle").vw.getTop()+views.get("lbldevtitle").vw.getHeight()+10d*scale));
views.get("txtdevtitle").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("txtdevtitle").vw.setHeight((int)(50d*scale));
views.get("devinfoscroller").vw.setLeft((int)(0));
views.get("devinfoscroller").vw.setTop((int)(views.get("txtdevtitle").vw.getTop()+views.get("txtdevtitle").vw.getHeight()+10d*scale));
views.get("devinfoscroller").vw.setWidth((int)(views.get("pnlstep2").vw.getWidth()));
// Fills the rest of `pnlstep2`. `txtdevtitle` ends at 90*scale, so the scroller starts at
// 100*scale and is panel height - 100*scale tall, ending exactly at the panel's bottom edge.
views.get("devinfoscroller").vw.setHeight((int)(views.get("pnlstep2").vw.getHeight()-(views.get("txtdevtitle").vw.getTop()+views.get("txtdevtitle").vw.getHeight()+10d*scale)));
views.get("pnlstep3").vw.setLeft((int)(views.get("pnlstep1").vw.getLeft()));
views.get("pnlstep3").vw.setTop((int)(views.get("pnlstep1").vw.getTop()));
views.get("pnlstep3").vw.setWidth((int)(views.get("pnlstep1").vw.getWidth()));
views.get("pnlstep3").vw.setHeight((int)(views.get("pnlstep1").vw.getHeight()));
views.get("lblscanresult").vw.setLeft((int)(0));
views.get("lblscanresult").vw.setTop((int)(0));
views.get("lblscanresult").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("lblscanresult").vw.setHeight((int)((30d)*scale));
views.get("lstscanresult").vw.setLeft((int)(0));
views.get("lstscanresult").vw.setTop((int)(views.get("lblscanresult").vw.getTop()+views.get("lblscanresult").vw.getHeight()+10d*scale));
views.get("lstscanresult").vw.setWidth((int)((100d / 100 * width)*0.90));
// `lstscanresult` starts at 40*scale and is panel height - 90*scale tall, so it ends at panel
// height - 50*scale. `cmdscanwifinetworks` then sits 10*scale lower with a 40*scale height and
// finishes exactly at the panel's bottom.
views.get("lstscanresult").vw.setHeight((int)(views.get("pnlstep3").vw.getHeight()-90d*scale));
views.get("cmdscanwifinetworks").vw.setLeft((int)(0));
views.get("cmdscanwifinetworks").vw.setTop((int)(views.get("lstscanresult").vw.getTop()+views.get("lstscanresult").vw.getHeight()+10d*scale));
views.get("cmdscanwifinetworks").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("cmdscanwifinetworks").vw.setHeight((int)((40d)*scale));
views.get("pnlstep4").vw.setLeft((int)(views.get("pnlstep1").vw.getLeft()));
views.get("pnlstep4").vw.setTop((int)(views.get("pnlstep1").vw.getTop()));
views.get("pnlstep4").vw.setWidth((int)(views.get("pnlstep1").vw.getWidth()));
views.get("pnlstep4").vw.setHeight((int)(views.get("pnlstep1").vw.getHeight()));
views.get("lbldevstatus").vw.setLeft((int)(0));
views.get("lbldevstatus").vw.setTop((int)(0));
views.get("lbldevstatus").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("lbldevstatus").vw.setHeight((int)(30d*scale));
views.get("cmbnettype").vw.setLeft((int)(0));
views.get("cmbnettype").vw.setTop((int)(views.get("lbldevstatus").vw.getTop()+views.get("lbldevstatus").vw.getHeight()+10d*scale));
// `cmbnettype` (50% of width) and `lbldevnetsett` (35%) share one row with a 10*scale gap. At
// width 720 and scale 2 they span 0..360 and 380..632, inside the 648-wide panel. The row stays
// within the panel width only while 10*scale is at most 5% of the width.
views.get("cmbnettype").vw.setWidth((int)((50d / 100 * width)));
views.get("cmbnettype").vw.setHeight((int)(50d*scale));
views.get("lbldevnetsett").vw.setLeft((int)(views.get("cmbnettype").vw.getLeft()+views.get("cmbnettype").vw.getWidth()+10d*scale));
views.get("lbldevnetsett").vw.setTop((int)(views.get("cmbnettype").vw.getTop()));
views.get("lbldevnetsett").vw.setWidth((int)((35d / 100 * width)));
views.get("lbldevnetsett").vw.setHeight((int)(50d*scale));
views.get("lblssid").vw.setLeft((int)(0));
views.get("lblssid").vw.setTop((int)(views.get("lbldevnetsett").vw.getTop()+views.get("lbldevnetsett").vw.getHeight()+10d*scale));
views.get("lblssid").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("lblssid").vw.setHeight((int)(30d*scale));
views.get("txtssid").vw.setLeft((int)(0));
views.get("txtssid").vw.setTop((int)(views.get("lblssid").vw.getTop()+views.get("lblssid").vw.getHeight()+10d*scale));
views.get("txtssid").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("txtssid").vw.setHeight((int)(50d*scale));
views.get("lblpassword").vw.setLeft((int)(0));
views.get("lblpassword").vw.setTop((int)(views.get("txtssid").vw.getTop()+views.get("txtssid").vw.getHeight()+10d*scale));
views.get("lblpassword").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("lblpassword").vw.setHeight((int)(30d*scale));
views.get("txtpassword").vw.setLeft((int)(0));
views.get("txtpassword").vw.setTop((int)(views.get("lblpassword").vw.getTop()+views.get("lblpassword").vw.getHeight()+10d*scale));
views.get("txtpassword").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("txtpassword").vw.setHeight((int)(50d*scale));
views.get("internetswitch").vw.setLeft((int)(0));
views.get("internetswitch").vw.setTop((int)(views.get("txtpassword").vw.getTop()+views.get("txtpassword").vw.getHeight()+10d*scale));
views.get("internetswitch").vw.setWidth((int)(100d*scale));
views.get("internetswitch").vw.setHeight((int)(50d*scale));
// `lblinternet` takes `internetswitch`'s left and top, so the two overlap: the label is 0.90 of
// width wide while the switch is 100*scale wide. This line must follow the switch's placement.
views.get("lblinternet").vw.setLeft((int)(views.get("internetswitch").vw.getLeft()));
views.get("lblinternet").vw.setTop((int)(views.get("internetswitch").vw.getTop()));
views.get("lblinternet").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("lblinternet").vw.setHeight((int)(50d*scale));
views.get("cmdstationscan").vw.setLeft((int)(0));
views.get("cmdstationscan").vw.setTop((int)(views.get("internetswitch").vw.getTop()+views.get("internetswitch").vw.getHeight()+10d*scale));
views.get("cmdstationscan").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("cmdstationscan").vw.setHeight((int)((40d)*scale));
views.get("lststationnetworks").vw.setLeft((int)(0));
views.get("lststationnetworks").vw.setTop((int)(views.get("cmdstationscan").vw.getTop()+views.get("cmdstationscan").vw.getHeight()+10d*scale));
views.get("lststationnetworks").vw.setWidth((int)((100d / 100 * width)*0.90));
// The height is computed from the top set on the line above, so the list ends 10*scale above
// `pnlstep4`'s bottom.
views.get("lststationnetworks").vw.setHeight((int)((views.get("pnlstep4").vw.getHeight())-(views.get("lststationnetworks").vw.getTop()+10d*scale)));
views.get("pnlstep5").vw.setLeft((int)(views.get("pnlstep1").vw.getLeft()));
views.get("pnlstep5").vw.setTop((int)(views.get("pnlstep1").vw.getTop()));
views.get("pnlstep5").vw.setWidth((int)(views.get("pnlstep1").vw.getWidth()));
views.get("pnlstep5").vw.setHeight((int)(views.get("pnlstep1").vw.getHeight()));
views.get("lblgsmnetwork").vw.setLeft((int)(0));
views.get("lblgsmnetwork").vw.setTop((int)(0));
views.get("lblgsmnetwork").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("lblgsmnetwork").vw.setHeight((int)(50d*scale));
// `swgsm` gets the same origin and size as `lblgsmnetwork`, so both occupy one 50*scale strip. The
// operator rows are stacked below `swgsm`, not below the label.
views.get("swgsm").vw.setLeft((int)(0));
views.get("swgsm").vw.setTop((int)(0));
views.get("swgsm").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("swgsm").vw.setHeight((int)(50d*scale));
views.get("lbloperator").vw.setLeft((int)(0));
views.get("lbloperator").vw.setTop((int)(views.get("swgsm").vw.getTop()+views.get("swgsm").vw.getHeight()+10d*scale));
views.get("lbloperator").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("lbloperator").vw.setHeight((int)(30d*scale));
views.get("cmboperator").vw.setLeft((int)(0));
views.get("cmboperator").vw.setTop((int)(views.get("lbloperator").vw.getTop()+views.get("lbloperator").vw.getHeight()+10d*scale));
views.get("cmboperator").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("cmboperator").vw.setHeight((int)(50d*scale));
views.get("lbldevmobile").vw.setLeft((int)(0));
views.get("lbldevmobile").vw.setTop((int)(views.get("cmboperator").vw.getTop()+views.get("cmboperator").vw.getHeight()+10d*scale));
views.get("lbldevmobile").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("lbldevmobile").vw.setHeight((int)((30d)*scale));
views.get("txtdevmobile").vw.setLeft((int)(0));
views.get("txtdevmobile").vw.setTop((int)(views.get("lbldevmobile").vw.getTop()+views.get("lbldevmobile").vw.getHeight()+10d*scale));
views.get("txtdevmobile").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("txtdevmobile").vw.setHeight((int)(50d*scale));
views.get("lbladminmob").vw.setLeft((int)(0));
views.get("lbladminmob").vw.setTop((int)(views.get("txtdevmobile").vw.getTop()+views.get("txtdevmobile").vw.getHeight()+10d*scale));
views.get("lbladminmob").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("lbladminmob").vw.setHeight((int)(30d*scale));
views.get("txtadminmobile").vw.setLeft((int)(0));
views.get("txtadminmobile").vw.setTop((int)(views.get("lbladminmob").vw.getTop()+views.get("lbladminmob").vw.getHeight()+10d*scale));
views.get("txtadminmobile").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("txtadminmobile").vw.setHeight((int)(50d*scale));
views.get("pnlreview").vw.setLeft((int)(views.get("pnlstep1").vw.getLeft()));
views.get("pnlreview").vw.setTop((int)(views.get("pnlstep1").vw.getTop()));
views.get("pnlreview").vw.setWidth((int)(views.get("pnlstep1").vw.getWidth()));
views.get("pnlreview").vw.setHeight((int)(views.get("pnlstep1").vw.getHeight()));
// `reviewscoller` and `lstremotereview` each fill `pnlreview` completely, both at 0,0 with the
// panel's width and height.
views.get("reviewscoller").vw.setLeft((int)(0));
views.get("reviewscoller").vw.setTop((int)(0));
views.get("reviewscoller").vw.setWidth((int)(views.get("pnlreview").vw.getWidth()));
views.get("reviewscoller").vw.setHeight((int)(views.get("pnlreview").vw.getHeight()));
views.get("lstremotereview").vw.setLeft((int)(0));
views.get("lstremotereview").vw.setTop((int)(0));
views.get("lstremotereview").vw.setWidth((int)(views.get("pnlreview").vw.getWidth()));
views.get("lstremotereview").vw.setHeight((int)(views.get("pnlreview").vw.getHeight()));
views.get("pnldeviceselector").vw.setLeft((int)(views.get("pnlstep1").vw.getLeft()));
views.get("pnldeviceselector").vw.setTop((int)(views.get("pnlstep1").vw.getTop()));
views.get("pnldeviceselector").vw.setWidth((int)(views.get("pnlstep1").vw.getWidth()));
views.get("pnldeviceselector").vw.setHeight((int)(views.get("pnlstep1").vw.getHeight()));
views.get("lblselectorhint").vw.setLeft((int)(0));
views.get("lblselectorhint").vw.setTop((int)(0));
views.get("lblselectorhint").vw.setWidth((int)((100d / 100 * width)*0.90));
views.get("lblselectorhint").vw.setHeight((int)(100d*scale));
views.get("lstremoteitems").vw.setLeft((int)(0));
views.get("lstremoteitems").vw.setTop((int)(views.get("lblselectorhint").vw.getTop()+views.get("lblselectorhint").vw.getHeight()+10d*scale));
views.get("lstremoteitems").vw.setWidth((int)((100d / 100 * width)*0.90));
// The hint takes 100*scale, so the list starts at 110*scale and is panel height - 110*scale tall,
// ending exactly at `pnldeviceselector`'s bottom.
views.get("lstremoteitems").vw.setHeight((int)((views.get("pnldeviceselector").vw.getHeight())-(views.get("lblselectorhint").vw.getTop()+views.get("lblselectorhint").vw.getHeight()+10d*scale)));
}
}
