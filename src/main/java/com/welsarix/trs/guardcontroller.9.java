package com.welsarix.trs;
import android.text.Layout;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;

/**
 * Screen controller for the protection state. It restyles the start and stop buttons and the
 * status label, and shows a short message for each recognised status word.
 */
public class guardcontroller extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    private static final String SUCCESS_STRING = "Success";

    public ButtonWrapper _cmdstart = null;
    public ButtonWrapper _cmdstop = null;
    public LabelWrapper statusLabel = null;
    public int protectionState = 0;
    public String deviceId = "";

    /**
     * Stores the given text in deviceId and always returns an empty string. Nothing is shown on
     * screen.
     */
    public String setStatusMessage(String msg) throws Exception {
        deviceId = msg;
        return "";
    }

    /**
     * Status words are matched exactly and case-sensitively, so an unrecognised word changes
     * nothing. Always returns an empty string.
     */
    public String updateStatus(String status) throws Exception {
        // A message of the form "prefix:status" carries the status after the colon
        if (status.contains(":")) {
            String[] parts = Regex.Split(":", status);
            // The input is cut only when it splits into exactly two parts, so "a:PROTECTED"
            // becomes "PROTECTED". Something like "a:b:c" is kept whole and then matches no status
            // word. A statusLabel that is null here throws, because only IsInitialized is checked.
            if (parts.length == 2) {
                status = parts[1];
            }
        }
        CSBuilder csb = new CSBuilder();

        // If the label is not initialised, the button and label styling is skipped and
        // protectionState stays unchanged. The Success, siren, ding and output messages below
        // still run, because they sit outside this block.
        if (statusLabel.IsInitialized()) {
            if (status.equals("PROTECTED")) {
                xuiassets.styleGreenButton(ba, _cmdstart);
                xuiassets.applyButtonStyle(ba, _cmdstop);
                // Each text built here calls Initialize on the shared xuiassets.csBuilder, which
                // resets it. The text must be taken with getObject before the builder is used
                // again. The Pop after the space closes the text typeface, so the icon gets its
                // own typeface, size and colour.
                _cmdstart.setText(BA.ObjectToCharSequence(
                        xuiassets.csBuilder.Initialize()
                                .Typeface(xuiassets.appTypeface.getObject())
                                .Color(Colors.White)
                                .Append(BA.ObjectToCharSequence("فعال"))
                                .Append(BA.ObjectToCharSequence(" ")).Pop()
                                .Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(Colors.White)
                                .Append(BA.ObjectToCharSequence(Common.Chr(0xf00c)))
                                .PopAll().getObject()
                ));
                _cmdstop.setText(BA.ObjectToCharSequence(
                        xuiassets.csBuilder.Initialize()
                                .Typeface(xuiassets.appTypeface.getObject())
                                .Color(xuiassets.colorGray)
                                .Append(BA.ObjectToCharSequence("غیرفعال"))
                                .Append(BA.ObjectToCharSequence(" ")).Pop()
                                .Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(xuiassets.colorGray)
                                .Append(BA.ObjectToCharSequence(Common.Chr(0xf00d)))
                                .PopAll().getObject()
                ));
                statusLabel.setText(BA.ObjectToCharSequence(
                        xuiassets.csBuilder.Initialize()
                                .Typeface(xuiassets.appTypeface.getObject())
                                .Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"))
                                .Color(Colors.Black)
                                .Append(BA.ObjectToCharSequence("حساسیت: فعال "))
                                .Pop()
                                .Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(xuiassets.backColor)
                                .Append(BA.ObjectToCharSequence(Common.Chr(0xf00c)))
                                .PopAll().getObject()
                ));

                // The message appears only when the state actually changes, so repeated PROTECTED
                // reports update the buttons silently. The first report after construction shows
                // the message unless starter._xst_pro equals the initial value 0.
                if (protectionState != starter._xst_pro) {
                    xuiassets.formatCsBuilder(ba, csb.Initialize().Typeface(xuiassets.appTypeface.getObject()).Append(BA.ObjectToCharSequence("امنیت فعال شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Green).Append(BA.ObjectToCharSequence(Common.Chr(0xf132))).PopAll());
                }
                // This is assigned after the comparison, so the check above sees the previous
                // state.
                protectionState = starter._xst_pro;
            }
            else if (status.equals("UNPROTECTED")) {
                // This mirrors the PROTECTED branch with the colours swapped. Stop is styled red
                // and highlighted, and start is greyed.
                xuiassets.styleRedButton(ba, _cmdstop);
                xuiassets.applyButtonStyle(ba, _cmdstart);
                _cmdstart.setText(BA.ObjectToCharSequence(
                        xuiassets.csBuilder.Initialize()
                                .Typeface(xuiassets.appTypeface.getObject())
                                .Color(xuiassets.colorGray)
                                .Append(BA.ObjectToCharSequence("فعال"))
                                .Append(BA.ObjectToCharSequence(" ")).Pop()
                                .Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(xuiassets.colorGray)
                                .Append(BA.ObjectToCharSequence(Common.Chr(0xf00c)))
                                .PopAll().getObject()
                ));

                _cmdstop.setText(BA.ObjectToCharSequence(
                        xuiassets.csBuilder.Initialize()
                                .Typeface(xuiassets.appTypeface.getObject())
                                .Color(Colors.White)
                                .Append(BA.ObjectToCharSequence("غیرفعال"))
                                .Append(BA.ObjectToCharSequence(" ")).Pop()
                                .Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(Colors.White)
                                .Append(BA.ObjectToCharSequence(Common.Chr(0xf00d)))
                                .PopAll().getObject()
                ));
                statusLabel.setText(BA.ObjectToCharSequence(
                        xuiassets.csBuilder.Initialize()
                                .Typeface(xuiassets.appTypeface.getObject())
                                .Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"))
                                .Color(Colors.Black)
                                .Append(BA.ObjectToCharSequence("حساسیت: غیرفعال "))
                                .Pop()
                                .Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(xuiassets.colorGray)
                                .Append(BA.ObjectToCharSequence(Common.Chr(0xf00d)))
                                .PopAll().getObject()
                ));
                // The message shows only on a change to starter._xst_norm. If _xst_norm is 0, the
                // first UNPROTECTED report after construction stays silent.
                if (protectionState != starter._xst_norm) {
                    xuiassets.formatCsBuilder(ba, csb.Initialize().Typeface(xuiassets.appTypeface.getObject()).Append(BA.ObjectToCharSequence("امنیت غیرفعال شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xf132))).PopAll());
                }
                protectionState = starter._xst_norm;
            }
        }
        // These messages use the local csb rather than the shared builder, so they do not reset
        // the button or label texts built above. The checks are independent ifs, but exact
        // equality means at most one of them matches a given status.
        if (status.equals(SUCCESS_STRING)) {
            xuiassets.formatCsBuilder(ba, csb.Initialize().Typeface(xuiassets.appTypeface.getObject()).Append(BA.ObjectToCharSequence("انجام شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Green).Append(BA.ObjectToCharSequence(Common.Chr(0xf00c))).PopAll());
        }
        // In the siren, ding and output words, the trailing 1 shows the on or active message in
        // green. The trailing 0 shows the off or inactive message in red.
        if (status.equals("siren1")) {
            xuiassets.formatCsBuilder(ba, csb.Initialize().Typeface(xuiassets.appTypeface.getObject()).Append(BA.ObjectToCharSequence("آژیر روشن شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Green).Append(BA.ObjectToCharSequence(Common.Chr(0xf028))).PopAll());
        }
        if (status.equals("siren0")) {
            xuiassets.formatCsBuilder(ba, csb.Initialize().Typeface(xuiassets.appTypeface.getObject()).Append(BA.ObjectToCharSequence("آژیر خاموش شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xf028))).PopAll());
        }
        if (status.equals("ding1")) {
            xuiassets.formatCsBuilder(ba, csb.Initialize().Typeface(xuiassets.appTypeface.getObject()).Append(BA.ObjectToCharSequence("خروجی زنگ روشن شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Green).Append(BA.ObjectToCharSequence(Common.Chr(0xf0f3))).PopAll());
        }
        if (status.equals("ding0")) {
            xuiassets.formatCsBuilder(ba, csb.Initialize().Typeface(xuiassets.appTypeface.getObject()).Append(BA.ObjectToCharSequence("خروجی زنگ خاموش شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xf0f3))).PopAll());
        }
        // In "out11" and "out20", the middle digit selects output one or two, and the last digit
        // selects the state.
        if (status.equals("out11")) {
            xuiassets.formatCsBuilder(ba, csb.Initialize().Typeface(xuiassets.appTypeface.getObject()).Append(BA.ObjectToCharSequence("خروجی یک فعال شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Green).Append(BA.ObjectToCharSequence(Common.Chr(0xf0eb))).PopAll());
        }
        if (status.equals("out10")) {
            xuiassets.formatCsBuilder(ba, csb.Initialize().Typeface(xuiassets.appTypeface.getObject()).Append(BA.ObjectToCharSequence("خروجی یک غیرفعال شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xf0eb))).PopAll());
        }
        if (status.equals("out21")) {
            xuiassets.formatCsBuilder(ba, csb.Initialize().Typeface(xuiassets.appTypeface.getObject()).Append(BA.ObjectToCharSequence("خروجی دو فعال شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Green).Append(BA.ObjectToCharSequence(Common.Chr(0xf0eb))).PopAll());
        }
        if (status.equals("out20")) {
            xuiassets.formatCsBuilder(ba, csb.Initialize().Typeface(xuiassets.appTypeface.getObject()).Append(BA.ObjectToCharSequence("خروجی دو غیرفعال شد")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xf0eb))).PopAll());
        }
        return "";
    }

}
