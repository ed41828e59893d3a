/*
 * Binds the main screen layout to a MainViewModel. It maps the inflated view tree into fields,
 * watches the view model's tripsStatus and tripsHotels LiveData and four included child bindings,
 * and turns their changes into visibility and enabled states. Changes arrive through onFieldChange
 * or setViewModel, which set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and recomputes only the views whose mask matches. Flag 0x80, set by
 * invalidateAll, matches every mask, so a full pass recomputes everything and also sets the two
 * header titles, and each pass ends by running the included bindings.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsazo.mikiandroid.BR;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Include table filled in the static block; its size of 21 matches the count passed to
     * mapBindings because both index the same bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array so mapBindings can place views found by
     * id; slots 0 to 4 are not listed here, and the constructor resets their tags after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The view in slot 2 holds one include, network_error, which lands in slot 11.
        sIncludes.setIncludes(2, 
            new String[] {"network_error"},
            new int[] {11},
            new int[] {com.solsazo.mikiandroid.R.layout.network_error});
        // The view in slot 3 holds three includes in order: two copies of viewholder_header in
        // slots 12 and 13, and add_reservation in slot 14.
        sIncludes.setIncludes(3, 
            new String[] {"viewholder_header", "viewholder_header", "add_reservation"},
            new int[] {12, 13, 14},
            new int[] {com.solsazo.mikiandroid.R.layout.viewholder_header,
                com.solsazo.mikiandroid.R.layout.viewholder_header,
                com.solsazo.mikiandroid.R.layout.add_reservation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.mainHeader, 5);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.userCardView, 6);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.userCardWithoutClubOneView, 7);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.loginView, 8);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.propellerView, 9);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.waveView, 10);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.shipImageContainerView, 15);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.shipImageView, 16);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.scrollView, 17);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.allContentView, 18);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.tripsHotelsView, 19);
        sViewsWithIds.put(com.solsazo.mikiandroid.R.id.openDoorButton, 20);
    }
    /**
     * Root RelativeLayout taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): upcomingTripsHeaderView
        flag 1 (0x2L): clubOneHeaderView
        flag 2 (0x4L): viewModel.tripsStatus
        flag 3 (0x8L): viewModel.tripsHotels
        flag 4 (0x10L): networkError
        flag 5 (0x20L): addReservationCard
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 21-slot array using the two static tables; the
        // private constructor then casts each slot to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 6 as the count of observable local slots, matching slots 0 to 5 in onFieldChange and
     * flag bits 0x1 to 0x20. invalidateAll must stay last because it touches the included bindings
     * and requests the first pass, so every field has to be assigned by then.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.solsazo.mikiandroid.databinding.AddReservationBinding) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.solsazo.mikiandroid.databinding.ViewholderHeaderBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (com.solsazo.mikiandroid.databinding.NetworkErrorBinding) bindings[11]
            , (android.widget.Button) bindings[20]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.FrameLayout) bindings[15]
            , (com.solsazo.mikiandroid.view.widget.TopCropImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.solsazo.mikiandroid.databinding.ViewholderHeaderBinding) bindings[13]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[10]
            );
        // setContainedBinding ties each included binding to this one, so the child's rebind
        // requests are routed through this binding.
        setContainedBinding(this.addReservationCard);
        setContainedBinding(this.clubOneHeaderView);
        // Views located through layout tags get the tag reset to null once they have been mapped.
        this.dataWrapperView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.networkError);
        this.parallaxView.setTag(null);
        this.refreshView.setTag(null);
        setContainedBinding(this.upcomingTripsHeaderView);
        this.userWrapperCard.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with the full-refresh bit 0x80 alone, invalidates every include,
     * then makes one rebind request. Because 0x80 lies inside the 0xcc, 0xc4 and 0xc8 masks, the
     * next executeBindings recomputes every derived value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        networkError.invalidateAll();
        clubOneHeaderView.invalidateAll();
        upcomingTripsHeaderView.invalidateAll();
        addReservationCard.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any of the four includes still has dirty bits; only the check of
     * this binding's own bits is done under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (networkError.hasPendingBindings()) {
            return true;
        }
        if (clubOneHeaderView.hasPendingBindings()) {
            return true;
        }
        if (upcomingTripsHeaderView.hasPendingBindings()) {
            return true;
        }
        if (addReservationCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 20 is accepted and routed to setViewModel, where a value of another type
     * throws ClassCastException; any other id returns false to tell the caller it was not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((com.solsazo.mikiandroid.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without observing it directly; its LiveData are registered on the next
     * pass. Bit 0x40 lies in both the 0xc4 and 0xc8 masks, so tripsStatus and tripsHotels are both
     * read again from the new model; null is allowed and gives the default states worked out in
     * executeBindings.
     */
    public void setViewModel(@Nullable com.solsazo.mikiandroid.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Forwards the owner to every include, so their LiveData observations follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        networkError.setLifecycleOwner(lifecycleOwner);
        clubOneHeaderView.setLifecycleOwner(lifecycleOwner);
        upcomingTripsHeaderView.setLifecycleOwner(lifecycleOwner);
        addReservationCard.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by observation slot: slots 0, 1, 4 and 5 are the includes, and slots 2 and 3 are
     * the LiveData registered in executeBindings. Each handler sets bit 1 << slot, and an unknown
     * slot returns false, meaning no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpcomingTripsHeaderView((com.solsazo.mikiandroid.databinding.ViewholderHeaderBinding) object, fieldId);
            case 1 :
                return onChangeClubOneHeaderView((com.solsazo.mikiandroid.databinding.ViewholderHeaderBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTripsStatus((androidx.lifecycle.LiveData<com.solsazo.mikiandroid.TripsStatus>) object, fieldId);
            case 3 :
                return onChangeViewModelTripsHotels((androidx.lifecycle.LiveData<java.util.List<com.solsazo.mikiandroid.adapter.trip.DashboardItem>>) object, fieldId);
            case 4 :
                return onChangeNetworkError((com.solsazo.mikiandroid.databinding.NetworkErrorBinding) object, fieldId);
            case 5 :
                return onChangeAddReservationCard((com.solsazo.mikiandroid.databinding.AddReservationBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Like the five handlers below it, this reacts only to an all-fields change (BR._all) by
     * setting its bit, and returns false for any finer field id. Bits 0x1, 0x2, 0x10 and 0x20
     * match no mask in executeBindings, so they only make the include bindings at its end run.
     */
    private boolean onChangeUpcomingTripsHeaderView(com.solsazo.mikiandroid.databinding.ViewholderHeaderBinding UpcomingTripsHeaderView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClubOneHeaderView(com.solsazo.mikiandroid.databinding.ViewholderHeaderBinding ClubOneHeaderView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTripsStatus(androidx.lifecycle.LiveData<com.solsazo.mikiandroid.TripsStatus> ViewModelTripsStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTripsHotels(androidx.lifecycle.LiveData<java.util.List<com.solsazo.mikiandroid.adapter.trip.DashboardItem>> ViewModelTripsHotels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkError(com.solsazo.mikiandroid.databinding.NetworkErrorBinding NetworkError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddReservationCard(com.solsazo.mikiandroid.databinding.AddReservationBinding AddReservationCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change arriving during the pass sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked example with a null viewModel: both LiveData stay null and the status value is
        // null, so loading and failed are false and not-loading is true, while the hotels size
        // stays 0. The result is propeller and network error GONE, refresh enabled and the
        // upcoming-trips header GONE.
        com.solsazo.mikiandroid.MainViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.solsazo.mikiandroid.TripsStatus> viewModelTripsStatus = null;
        com.solsazo.mikiandroid.TripsStatus viewModelTripsStatusGetValue = null;
        boolean viewModelTripsStatusLoading = false;
        boolean viewModelTripsStatusFailed = false;
        boolean viewModelTripsStatusNotLoading = false;
        int propellerViewVisibility = 0;
        int networkErrorVisibility = 0;
        androidx.lifecycle.LiveData<java.util.List<com.solsazo.mikiandroid.adapter.trip.DashboardItem>> viewModelTripsHotels = null;
        java.util.List<com.solsazo.mikiandroid.adapter.trip.DashboardItem> viewModelTripsHotelsGetValue = null;
        int viewModelTripsHotelsSize = 0;
        boolean viewModelTripsHotelsNotEmpty = false;
        int upcomingTripsHeaderViewVisibility = 0;

        // 0xcc is the union of 0x80, 0x40, 0x4 and 0x8; if only an include changed, for example
        // 0x10, all of this computation is skipped.
        if ((dirtyFlags & 0xccL) != 0) {


                // 0xc4 covers a full refresh, a new view model or a tripsStatus change; a
                // tripsHotels-only change (0x8) skips this block.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tripsStatus
                            viewModelTripsStatus = viewModel.getTripsStatus();
                        }
                        // Registers the current LiveData in slot 2, replacing any earlier one;
                        // passing null drops the old observation, so a replaced view model's
                        // LiveData no longer triggers onFieldChange.
                        updateLiveDataRegistration(2, viewModelTripsStatus);


                        // Reads the current value without waiting; a LiveData with no value yet
                        // gives null, which counts as neither Loading nor Failed.
                        if (viewModelTripsStatus != null) {
                            // read viewModel.tripsStatus.getValue()
                            viewModelTripsStatusGetValue = viewModelTripsStatus.getValue();
                        }


                        // read TripsStatus.Loading
                        viewModelTripsStatusLoading = (viewModelTripsStatusGetValue) == (com.solsazo.mikiandroid.TripsStatus.Loading);
                        // read TripsStatus.Failed
                        viewModelTripsStatusFailed = (viewModelTripsStatusGetValue) == (com.solsazo.mikiandroid.TripsStatus.Failed);
                        // read !TripsStatus.Loading
                        viewModelTripsStatusNotLoading = (viewModelTripsStatusGetValue) != (com.solsazo.mikiandroid.TripsStatus.Loading);
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelTripsStatusLoading) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelTripsStatusFailed) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read TripsStatus.Loading ? View.VISIBLE : View.GONE
                        propellerViewVisibility = ((viewModelTripsStatusLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read TripsStatus.Failed ? View.VISIBLE : View.GONE
                        networkErrorVisibility = ((viewModelTripsStatusFailed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Same steps for tripsHotels in slot 3, guarded by 0xc8 = 0x80 | 0x40 | 0x8.
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tripsHotels
                            viewModelTripsHotels = viewModel.getTripsHotels();
                        }
                        // After this registration, a change to this LiveData reaches
                        // onChangeViewModelTripsHotels and sets 0x8.
                        updateLiveDataRegistration(3, viewModelTripsHotels);


                        if (viewModelTripsHotels != null) {
                            // read viewModel.tripsHotels.getValue()
                            viewModelTripsHotelsGetValue = viewModelTripsHotels.getValue();
                        }


                        // A null list is treated as size 0, so the header is hidden both when
                        // there is no data and when the list is empty; a list of 2 gives 2 > 0 and
                        // VISIBLE.
                        if (viewModelTripsHotelsGetValue != null) {
                            // read viewModel.tripsHotels.getValue().size()
                            viewModelTripsHotelsSize = viewModelTripsHotelsGetValue.size();
                        }


                        // read viewModel.tripsHotels.getValue().size() > 0
                        viewModelTripsHotelsNotEmpty = (viewModelTripsHotelsSize)>(0);
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(viewModelTripsHotelsNotEmpty) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read viewModel.tripsHotels.getValue().size() > 0 ? View.VISIBLE : View.GONE
                        upcomingTripsHeaderViewVisibility = ((viewModelTripsHotelsNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.clubOneHeaderView.setTitle(getRoot().getResources().getString(com.solsazo.mikiandroid.R.string.club_one));
            // Like the title above it, this is set only on a full refresh (0x80), because the
            // string resources do not change between partial passes.
            this.upcomingTripsHeaderView.setTitle(getRoot().getResources().getString(com.solsazo.mikiandroid.R.string.upcomingTrips));
        }
        // Status-driven views change together: the error include shows only on Failed, the
        // propeller only on Loading, and refresh is enabled for every other status, null included.
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            this.networkError.getRoot().setVisibility(networkErrorVisibility);
            this.propellerView.setVisibility(propellerViewVisibility);
            this.refreshView.setEnabled(viewModelTripsStatusNotLoading);
        }
        // In this binding, only the upcoming-trips header depends on the hotels list.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            this.upcomingTripsHeaderView.getRoot().setVisibility(upcomingTripsHeaderViewVisibility);
        }
        // Runs each include's own pending bindings last, so the titles and visibility set above
        // are applied in this same pass.
        executeBindingsOn(networkError);
        executeBindingsOn(clubOneHeaderView);
        executeBindingsOn(upcomingTripsHeaderView);
        executeBindingsOn(addReservationCard);
    }
}
