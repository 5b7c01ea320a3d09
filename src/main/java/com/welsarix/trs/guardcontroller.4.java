package com.welsarix.trs;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;

/**
 * Keeps four on/off flags for a device and shows each one on a pair of buttons, where index 0 is
 * the "on" caption and index 1 is the "off" caption.
 */
public class guardcontroller extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Each array must hold at least two initialized buttons before handleCommand runs; they start
     * as null, so an earlier call throws a NullPointerException.
     */
    public ButtonWrapper[] hintLabel = null, attackTimer = null, dingButtons = null, blinkButtons = null;
    /**
     * The flags persist between calls, so every message redraws all four pairs from the state
     * built up so far, not just the pair it names.
     */
    public boolean sirenOn = false, dingOn = false, outputOn1 = false, outputOn2 = false;

    // Updates the on/off state flags from a status message and refreshes the captions of each button pair.
    @SuppressWarnings("ConstantConditions")
    public String handleCommand(String message) throws Exception {
        // The message must be non-null, or equals throws. Matching is exact and case-sensitive. An
        // unknown or empty message changes no flag but still repaints every pair, which makes it
        // usable as a plain refresh.
        if (message.equals("siren1"))
            sirenOn = true;
        if (message.equals("siren0"))
            sirenOn = false;
        if (message.equals("ding1"))
            dingOn = true;
        if (message.equals("ding0"))
            dingOn = false;
        if (message.equals("out11"))
            outputOn1 = true;
        if (message.equals("out10"))
            outputOn1 = false;
        if (message.equals("out21"))
            outputOn2 = true;
        if (message.equals("out20"))
            outputOn2 = false;

        // The caption matching the current state gets a trailing space and a larger FontAwesome
        // glyph in backColor. The other caption gets plain gray text only, so exactly one button
        // of each pair carries the mark.
        if (sirenOn) {
            // Both captions of a pair are rewritten on every call. Setting only the marked one
            // would leave the old mark on its partner after a state change.
            hintLabel[1].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("خاموش")).PopAll().getObject()));
            hintLabel[0].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("روشن ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets.backColor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf00c)))).PopAll().getObject()));
        } else {
            hintLabel[0].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("روشن")).PopAll().getObject()));
            hintLabel[1].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("خاموش ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets.backColor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf00c)))).PopAll().getObject()));
        }

        // The dingOn flag drives the attackTimer pair. The flag and array names do not match, so
        // keep this mapping if either is renamed.
        if (dingOn) {
            attackTimer[1].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("خاموش")).PopAll().getObject()));
            attackTimer[0].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("روشن ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets.backColor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf00c)))).PopAll().getObject()));
        } else {
            attackTimer[0].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("روشن")).PopAll().getObject()));
            attackTimer[1].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("خاموش ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets.backColor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf00c)))).PopAll().getObject()));
        }

        // The outputOn1 flag drives dingButtons, and below, the outputOn2 flag drives
        // blinkButtons.
        if (outputOn1) {
            dingButtons[1].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("خاموش")).PopAll().getObject()));
            dingButtons[0].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("روشن ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets.backColor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf00c)))).PopAll().getObject()));
        } else {
            dingButtons[0].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("روشن")).PopAll().getObject()));
            dingButtons[1].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("خاموش ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets.backColor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf00c)))).PopAll().getObject()));
        }

        if (outputOn2) {
            blinkButtons[1].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("خاموش")).PopAll().getObject()));
            blinkButtons[0].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("روشن ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets.backColor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf00c)))).PopAll().getObject()));
        } else {
            blinkButtons[0].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("روشن")).PopAll().getObject()));
            blinkButtons[1].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("خاموش ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets.backColor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf00c)))).PopAll().getObject()));
        }
        // Always returns an empty string. Callers get no result from it, and all of the effect is
        // in the flags and captions.
        return "";
    }
}
