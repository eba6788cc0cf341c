/*
 * Shows a list mixing contest-code rows and native banner ad slots in a RecyclerView, and reports
 * a tapped code row to a listener. The type of each object in the shared list decides the row
 * kind: getItemViewType picks a layout, onCreateViewHolder inflates it, and onBindViewHolder
 * either fills the row's text or starts an ad request. When a requested ad finishes loading,
 * inflateAd builds the ad unit view inside that row's container and registers it for clicks. The
 * list is held by reference, so callers change rows by editing it and notifying the adapter.
 */
package com.brivabex.dr11contestcode.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.brivabex.dr11contestcode.Interface.ItemClickListener;
import com.brivabex.dr11contestcode.Model.CodeItem;
import com.brivabex.dr11contestcode.R;
import com.brivabex.dr11contestcode.ViewHolder.CodeViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds CodeItem and NativeBannerAd objects side by side; any element that is not a
     * NativeBannerAd is cast to CodeItem when bound.
     */
    private ArrayList<Object> codeList = new ArrayList<>();
    private CodeAdapterListener listener;

    /**
     * Values returned by getItemViewType and matched in onCreateViewHolder and onBindViewHolder;
     * they only need to differ.
     */
    private static final int CODE_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_BANNER_AD_VIEW_TYPE = 1;

    public CodeAdapter(Context context, ArrayList<Object> codeList, CodeAdapterListener listener) {
        this.context = context;
        // Stores the caller's list itself, so later edits made through the caller's reference show
        // up after a notify call.
        this.codeList = codeList;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only NativeBannerAd gets the ad type; an element of any other class falls through to the
        // code type and then fails the CodeItem cast in onBindViewHolder.
        if(codeList.get(position) instanceof  NativeBannerAd)
        {
            return NATIVE_BANNER_AD_VIEW_TYPE;
        }
        else
        {
            return CODE_ITEM_VIEW_TYPE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Testing for "not ad" sends any unexpected view type to the code-item layout.
        if(viewType != NATIVE_BANNER_AD_VIEW_TYPE)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.code_item, parent, false);
            return new CodeViewHolder(view);
        }
        else
        {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_banner_ad, parent, false);
            return new AdViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the list at this position rather than read from the holder,
        // so the list and the holder's layout must agree.
        if(getItemViewType(position) != NATIVE_BANNER_AD_VIEW_TYPE)
        {
            final CodeViewHolder codeViewHolder = (CodeViewHolder) holder;
            final CodeItem codeItem = (CodeItem) codeList.get(position);
            codeViewHolder.txtEnteryFees.setText(codeItem.getEntryFees());
            codeViewHolder.txtPrize.setText(codeItem.getPrize());
            codeViewHolder.txtTeam1.setText(codeItem.getTeam1());
            codeViewHolder.txtTeam2.setText(codeItem.getTeam2());
            // The click listener is replaced on each bind, so a recycled holder reports the item
            // it now shows; the click position argument is ignored.
            codeViewHolder.setItemClickListener(new ItemClickListener() {
                @Override
                public void onClick(View view, int position, boolean isLongClick) {
                    listener.onCodeSelected(codeItem);
                }
            });
        }
        else
        {
            final AdViewHolder adViewHolder = (AdViewHolder) holder;

            // A new ad object is created and loaded on every bind of an ad slot, including rebinds
            // after scrolling; the NativeBannerAd stored in the list only marks the slot.
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(this.context, context.getString(R.string.facebook_native_ad));
            NativeAdListener adListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                    Log.e("FBAudienceNetwork", "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    Log.e("FBAudienceNetwork", "Native ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    // Ignore callbacks for any ad other than the one requested here
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    // Inflate Native Ad into Container
                    inflateAd(nativeBannerAd, adViewHolder.nativeBannerAdContainer);
                    Log.d("FBAudienceNetwork", "Native ad is loaded and ready to be displayed!");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    Log.d("FBAudienceNetwork", "Native ad clicked!");
                }


                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                    Log.d("FBAudienceNetwork", "Native ad impression logged!");
                }
            };
            // The listener is attached before loadAd so the load callbacks reach it.
            nativeBannerAd.setAdListener(adListener);

            // Request an ad
            nativeBannerAd.loadAd();
        }

    }

    /**
     * Builds the ad unit view for a loaded ad inside the given container: it swaps in a fresh unit
     * layout, adds the ad options view, fills the text fields from the ad and registers the view
     * for clicks.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd, NativeAdLayout nativeBannerAdContainer) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeBannerAdContainer, false);
        // The view is inflated with attachToRoot false so that its layout params come from the
        // container, and it is then attached here explicitly, in place of the unit of an earlier bind.
        nativeBannerAdContainer.removeAllViews();
        nativeBannerAdContainer.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The ad options view is built against the outer NativeAdLayout but placed inside the
        // unit's own ad-choices slot.
        AdOptionsView adOptionsView = new AdOptionsView(this.context, nativeBannerAd, nativeBannerAdContainer);
        // Clears the slot first, so it ends up holding only this options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action button are listed as clickable; the icon view is
        // passed to registration separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
    }

    @Override
    public int getItemCount() {
        // Counts ad slots as well as code items, since both sit in the same list.
        return codeList.size();
    }

    /**
     * Looks up the four text views of a code row by id once, when the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView txtEnteryFees, txtPrize, txtTeam1, txtTeam2;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtEnteryFees = itemView.findViewById(R.id.txtEnteryFees);
            txtPrize = itemView.findViewById(R.id.txtPrize);
            txtTeam1 = itemView.findViewById(R.id.txtTeam1);
            txtTeam2 = itemView.findViewById(R.id.txtTeam2);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Found once per holder and reused by every bind, so an ad load on a recycled holder draws
         * into the same container.
         */
        private NativeAdLayout nativeBannerAdContainer;
        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            nativeBannerAdContainer = itemView.findViewById(R.id.native_banner_ad_container);
        }
    }

    /**
     * Receives the CodeItem of the row the user tapped.
     */
    public interface CodeAdapterListener
    {
        void onCodeSelected(CodeItem codeItem);
    }
}
