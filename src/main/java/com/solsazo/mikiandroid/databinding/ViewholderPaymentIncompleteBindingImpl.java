/*
 * Shows a clickable row whose text is a fixed string resource followed by an arrow, with a click
 * listener supplied as a variable on its root. setPaymentIncompleteAlertClickListener stores the
 * listener, sets bit 0x1, notifies property 16 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings acts on those bits separately. A change to the listener alone re-attaches it,
 * while the text is built and set only on a full invalidation.
 */
package com.solsazo.mikiandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solsazo.mikiandroid.R;

public class ViewholderPaymentIncompleteBindingImpl extends ViewholderPaymentIncompleteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, and it goes into slot 2 of the three-slot array; the root
        // fills slot 0 and the text view slot 1.
        sViewsWithIds.put(R.id.noPaymentIcon, 2);
    }
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;

    public ViewholderPaymentIncompleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderPaymentIncompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        // 16 is the variable id of "paymentIncompleteAlertClickListener"
        if (16 == variableId) {
            setPaymentIncompleteAlertClickListener((View.OnClickListener) variable);
        }
        else {
            // Ids other than 16 return false without changing any state.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentIncompleteAlertClickListener(View.OnClickListener paymentIncompleteAlertClickListener) {
        this.mPaymentIncompleteAlertClickListener = paymentIncompleteAlertClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
        View.OnClickListener paymentIncompleteAlertClickListener = mPaymentIncompleteAlertClickListener;
        String paymentIncompleteText = null;

        // The text depends on no variable, so only bit 0x2 rebuilds it. For example, after
        // construction the flags are 0x2, so both the text and a possibly null listener are
        // applied. A later listener change leaves only 0x1, so both text steps are skipped.
        if ((dirtyFlags & 0x2L) != 0) {
                // "payment incomplete" text followed by an arrow
                paymentIncompleteText = mboundView1.getResources().getString(R.string.payment_incomplete) + " \u2192";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This runs for either bit; a null listener clears any click listener on the root.
            this.mboundView0.setOnClickListener(paymentIncompleteAlertClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, paymentIncompleteText);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentIncompleteAlertClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
