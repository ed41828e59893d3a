/*
 * Binds the settings screen to two string variables, market and language, and writes them into the
 * country and language value labels. The constructor maps the inflated view tree into a 20-slot
 * array, passes the typed views to the superclass and marks everything dirty so the first pass
 * writes both labels. setMarket and setLanguage, or setVariable by id, store the value, set a
 * dirty bit and request a rebind. executeBindings later takes and clears those bits and updates
 * only the labels whose bits are set. The setters and the rebind pass share mDirtyFlags and guard
 * it by synchronizing on this.
 */
package com.solsazo.mikiandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.view.CustomTextView;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id go to slots 3 to 19. Slots 0 to 2 are absent because those
        // views are located by the layout's binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroller, 3);
        sViewsWithIds.put(R.id.label_Settings, 4);
        sViewsWithIds.put(R.id.addReservationCard, 5);
        sViewsWithIds.put(R.id.bt_change_country, 6);
        sViewsWithIds.put(R.id.label_Country, 7);
        sViewsWithIds.put(R.id.bt_change_language, 8);
        sViewsWithIds.put(R.id.label_Language, 9);
        sViewsWithIds.put(R.id.toggle_tracking, 10);
        sViewsWithIds.put(R.id.toggle_notifications, 11);
        sViewsWithIds.put(R.id.bt_website, 12);
        sViewsWithIds.put(R.id.bt_callSupport, 13);
        sViewsWithIds.put(R.id.bt_co_website, 14);
        sViewsWithIds.put(R.id.bt_send_feedback, 15);
        sViewsWithIds.put(R.id.bt_remove_account, 16);
        sViewsWithIds.put(R.id.bt_signout, 17);
        sViewsWithIds.put(R.id.label_Version, 18);
        sViewsWithIds.put(R.id.bt_done, 19);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length, which covers slots 0 to 19, the highest slot used above being
        // 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[14]
            , (Button) bindings[19]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (CustomTextView) bindings[12]
            , (TextView) bindings[7]
            , (CustomTextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[18]
            , (NestedScrollView) bindings[3]
            , (SwitchCompat) bindings[11]
            , (SwitchCompat) bindings[10]
            );
        // These are the three tag-located views; their tags served only that lookup, so they are
        // cleared here.
        this.activitySettings.setTag(null);
        this.labelCountryValue.setTag(null);
        this.labelLanguageValue.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which both masks in executeBindings include (0x5 and 0x6), so the first
        // pass writes both labels even though neither variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-binding bit, not the OR of the market and language bits; it
                // works because every mask in executeBindings contains it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the initial 0x4 before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 and 9 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false so the caller knows the variable is not part of this layout. A non-String
        // value fails the cast.
        if (11 == variableId) {
            setMarket((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setLanguage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarket(@Nullable java.lang.String Market) {
        // The value is stored before the bit is set, so the rebind this schedules reads the new
        // string. A null is stored as is and later passed to the label.
        this.mMarket = Market;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setLanguage(@Nullable java.lang.String Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Market = mMarket;
        java.lang.String language = mLanguage;
        // 0x5 is the market bit 0x1 plus the whole-binding bit 0x4. For example, after only
        // setLanguage the flags are 0x2: 0x2 & 0x5 is 0, so the country label is left alone, while
        // 0x2 & 0x6 is 2, so the language label is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.labelCountryValue, Market);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelLanguageValue, language);
        }
    }

    /* flag mapping
        flag 0 (0x1L): market
        flag 1 (0x2L): language
        flag 2 (0x4L): null
    flag mapping end*/
}
