/*
 * Wraps a WheelPicker view so B4A code can create it from code or from the visual designer, place
 * it, style it and receive selections. Either creation path runs _initialize, which builds the
 * picker and registers this object as its selection listener. onItemSelected then forwards the
 * chosen index to a B4A sub named after the lowercased event prefix. Position and size go through
 * the BALayout parameters the view receives in AddToParent. Every styling setter passes its value
 * to the picker and then asks it to redraw.
 */
package fenrenia;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.List;

import com.aigestudio.wheelpicker.WheelPicker;

@BA.Author("Github: SampleStudio, Wrapped by: Sam Carter")
@BA.ShortName("WheelPicker")
@BA.Version(1.0f)
public class fenreNia extends ViewWrapper<WheelPicker> implements Common.DesignerCustomView, WheelPicker.OnItemSelectedListener {
	/**
	 * Lowercased event prefix; the selection sub is looked up as this prefix plus
	 * "_item_selected".
	 */
	private String eventName;
	private BA ba;
	/**
	 * Same object as getObject(), kept as a typed field so later calls need no cast.
	 */
	private WheelPicker wheelPicker;

	@Override
	public void Initialize(final BA ba, final String eventName) {
		// Code-created path: there are no designer properties, so null is passed for them.
		_initialize(ba, null, eventName);
	}

	@Override
	public void _initialize(final BA ba, final Object prop1, final String prop2) {
		// Stored lowercased so it matches the sub-name lookup in onItemSelected; a null prop2
		// throws here.
		this.eventName = prop2.toLowerCase(BA.cul);
		this.ba = ba;

		// Every other member uses this field, so it stays null, and those calls fail, until
		// _initialize has run.
		setObject(wheelPicker = new WheelPicker(ba.context));
		
		// Registering this object sends each selection to onItemSelected.
		wheelPicker.setOnItemSelectedListener(this);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onItemSelected(WheelPicker wheelPicker, Object data, int index) {
		// The event is raised only when the B4A code defines the matching sub, e.g. prefix
		// "picker" needs picker_item_selected.
		if (ba.subExists(eventName + "_item_selected") == true) {
			// The picker is the sender, and only the index is passed on, not the selected data
			// object.
			ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_item_selected", true, new Object[] {
					index });
		}
		
	}
	
	public void AddToParent(final ViewGroup group, final int l, final int t, final int w, final int h) {
		// Attaching with BALayout.LayoutParams lets the Left/Top/Width/Height accessors cast
		// getLayoutParams(); a view attached any other way makes those casts throw.
		group.addView(wheelPicker, new BALayout.LayoutParams(l, t, w, h));
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void DesignerCreateView(PanelWrapper designerView, LabelWrapper designerLabel, Map props) {
		// Uses the placeholder's parent and bounds so the picker lands where the placeholder was
		// drawn; props is not read.
		AddToParent((ViewGroup) designerView.getObject().getParent(), designerView.getLeft(), designerView.getTop(), designerView.getWidth(), designerView.getHeight());
		// The placeholder is removed only after the picker is added to the same parent, so the
		// parent stays valid during the add.
		designerView.RemoveView();
	}

	@Override
	public void setLeft(int l) {
		((BALayout.LayoutParams)wheelPicker.getLayoutParams()).left = l;
		// Changing the params alone does not move the view; requestLayout on the parent makes it
		// position the view again, so the view must already be attached.
		wheelPicker.getParent().requestLayout();
	}

	@Override
	public int getLeft() {
		// Reads the stored layout value, which holds the new number right after a setter even
		// before the next layout pass.
		return ((BALayout.LayoutParams)wheelPicker.getLayoutParams()).left;
	}

	@Override
	public void setTop(int t) {
		((BALayout.LayoutParams)wheelPicker.getLayoutParams()).top = t;
		wheelPicker.getParent().requestLayout();
	}

	@Override
	public int getTop() {
		return ((BALayout.LayoutParams)wheelPicker.getLayoutParams()).top;
	}

	@Override
	public void setWidth(int w) {
		((BALayout.LayoutParams)wheelPicker.getLayoutParams()).width = w;
		wheelPicker.getParent().requestLayout();
	}

	@Override
	public int getWidth() {
		return ((BALayout.LayoutParams)wheelPicker.getLayoutParams()).width;
	}

	@Override
	public void setHeight(int h) {
		((BALayout.LayoutParams)wheelPicker.getLayoutParams()).height = h;
		wheelPicker.getParent().requestLayout();
	}

	@Override
	public int getHeight() {
		return ((BALayout.LayoutParams)wheelPicker.getLayoutParams()).height;
	}

	/**
	 * Set the number of items to be visible.
	 *
	 * @param count Visible item count.
	 */
	public void setVisibleItemCount(int count) {
		wheelPicker.setVisibleItemCount(count);
		// invalidate asks for a redraw so the change shows at once; every setter below follows the
		// same two steps.
		wheelPicker.invalidate();
	}

	/**
	 * Enable or disable the cyclic scroll effect.
	 *
	 * @param cyclic True to enable the cyclic scroll effect, otherwise disable it.
	 */
	public void setCyclic(boolean cyclic) {
		wheelPicker.setCyclic(cyclic);
		wheelPicker.invalidate();
	}

	/**
	 * Set the current position in data list.
	 *
	 * @param position The position in data list.
	 */
	public void setSelectedItemPosition(int position) {
		// The position indexes the list given to setData.
		wheelPicker.setSelectedItemPosition(position);
		wheelPicker.invalidate();
	}

	/**
	 * Set the data to be displayed.
	 *
	 * @param data Items to display.
	 */
	public void setData(List data) {
		// The list is passed on as given, and onItemSelected reports indexes into it.
		wheelPicker.setData(data);
		wheelPicker.invalidate();
	}

	/**
	 * Indicate whether the item width is consistent.
	 *
	 * @param hasSameSize True if the item width is consistent.
	 */
	public void setSameWidth(boolean hasSameSize) {
		wheelPicker.setSameWidth(hasSameSize);
		wheelPicker.invalidate();
	}

	/**
	 * Set the selected item text color.
	 *
	 * @param color Color of the selected item text.
	 */
	public void setSelectedItemTextColor(int color) {
		wheelPicker.setSelectedItemTextColor(color);
		wheelPicker.invalidate();
	}

	/**
	 * Set the item text color.
	 *
	 * @param color Color of the item text.
	 */
	public void setItemTextColor(int color) {
		wheelPicker.setItemTextColor(color);
		wheelPicker.invalidate();
	}

	/**
	 * Set the item text size.
	 *
	 * @param size Item text size.
	 */
	public void setItemTextSize(int size) {
		wheelPicker.setItemTextSize(size);
		wheelPicker.invalidate();
	}

	/**
	 * Set whether the indicator should be displayed.
	 *
	 * @param hasIndicator True to display the indicator.
	 */
	public void setIndicator(boolean hasIndicator) {
		wheelPicker.setIndicator(hasIndicator);
		wheelPicker.invalidate();
	}

	/**
	 * Set whether there should be the curtain display.
	 *
	 * @param hasCurtain True to display the curtain.
	 */
	public void setCurtain(boolean hasCurtain) {
		wheelPicker.setCurtain(hasCurtain);
		wheelPicker.invalidate();
	}

	/**
	 * Set the curtain color.
	 *
	 * @param curtainColor The color of the curtain.
	 */
	public void setCurtainColor(int curtainColor) {
		wheelPicker.setCurtainColor(curtainColor);
		wheelPicker.invalidate();
	}

	/**
	 * Set if the atmospheric effect needs to be displayed.
	 *
	 * @param hasAtmospheric True to display the atmospheric effect.
	 */
	public void setAtmospheric(boolean hasAtmospheric) {
		wheelPicker.setAtmospheric(hasAtmospheric);
		wheelPicker.invalidate();
	}

	/**
	 * Set if the curved effect needs to be displayed.
	 *
	 * @param hasCurved True to display the curved effect
	 */
	public void setCurved(boolean hasCurved) {
		wheelPicker.setCurved(hasCurved);
		wheelPicker.invalidate();
	}

	/**
	 * Set the item alignment.
	 *
	 * @param align The align of the items.
	 */
	public void setItemAlign(int align) {
		// The int is passed on unchanged; its meaning depends on the alignment values WheelPicker
		// accepts.
		wheelPicker.setItemAlign(align);
		wheelPicker.invalidate();
	}

	
}
