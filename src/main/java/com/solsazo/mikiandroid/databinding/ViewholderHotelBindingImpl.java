/*
 * Shows a hotel's name in upper case in a TextView and passes the hotel's rating to bindRating on
 * that same view. setHotel stores the model, sets dirty bit 0x1, notifies property 8 and requests
 * a rebind. executeBindings takes and clears the flags under the lock; when bit 0x1 or the
 * invalidation bit 0x2 is set, it reads the name and rating and pushes both to the view. The
 * borderTop and hotelIcon views are only exposed as fields and receive no bound data.
 */
package com.solsazo.mikiandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solsazo.mikiandroid.R;
import com.solsazo.mikiandroid.adapter.BindingAdaptersKt;
import com.solsazo.mikiandroid.model.Hotel;

public class ViewholderHotelBindingImpl extends ViewholderHotelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // borderTop and hotelIcon are found by id and placed in slots 2 and 3 of the four-slot
        // array from mapBindings; slots 0 and 1 hold the root and the name text view.
        sViewsWithIds.put(R.id.borderTop, 2);
        sViewsWithIds.put(R.id.hotelIcon, 3);
    }
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    public ViewholderHotelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderHotelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (RelativeLayout) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Setting the invalidation bit here means the first pass writes the view even if no hotel
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id of "hotel"
        if (8 == variableId) {
            setHotel((Hotel) variable);
        }
        else {
            // Only id 8 is accepted; any other id returns false and leaves the stored hotel
            // unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHotel(Hotel hotel) {
        this.mHotel = hotel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the view when the hotel or its name is null: rating 0 and null
        // text.
        int hotelRating = 0;
        Hotel hotel = mHotel;
        String hotelName = null;
        String hotelNameJavaLangStringToUpperCase = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (hotel != null) {
                    // read hotel.rating
                    hotelRating = hotel.getRating();
                    // read hotel.name
                    hotelName = hotel.getName();
                }

                // With name "Plaza" and rating 4, the text becomes "PLAZA" and bindRating receives
                // 4. toUpperCase uses the default locale, so some letters can change differently
                // depending on device settings.
                if (hotelName != null) {
                    // read hotel.name.toUpperCase()
                    hotelNameJavaLangStringToUpperCase = hotelName.toUpperCase();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, hotelNameJavaLangStringToUpperCase);
            // bindRating runs after setText on the same TextView, so whatever it applies to that
            // view comes on top of the name text.
            BindingAdaptersKt.bindRating(this.mboundView1, hotelRating);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * invalidation bit alone.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hotel
        flag 1 (0x2L): null
    flag mapping end*/
}
