/*
 * Builds a scrolling list in which video rows alternate with native ad rows. getItemViewType
 * decides the row kind from the position alone, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder either maps the position back to a list index and fills a video row or
 * starts an ad request for that row. An ad row first requests a Facebook native ad; when that
 * request reports an error, it loads one StartApp native ad into a second container in the same
 * row. getItemCount must follow the same spacing as getItemViewType, or a content position could
 * map past the end of the list.
 */
package com.cytetor.viralxvideostatus.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdScrollView;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.cytetor.viralxvideostatus.R;
import com.cytetor.viralxvideostatus.model.Videomodel;
import com.cytetor.viralxvideostatus.util.Confige;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists videos, with an ad row at positions 4, 8, 12 and so on. Ads are inserted between the
 * videos, so every video is shown and position p holds video p - p / 4.
 */
public class AdapterVideo extends RecyclerView.Adapter<AdapterVideo.MyViewHolder> {
    /**
     * View type values returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder; they must stay distinct.
     */
    private int AD_TYPE = 0;
    private int CONTENT_TYPE = 1;
    private Context mcontext;
    /**
     * Holds only videos; ad rows have no entry here, which is why positions are shifted before
     * indexing.
     */
    private List<Videomodel> videomodels;
    private OnItemClickListener onItemClickListener;

    /**
     * One holder class serves both layouts. findViewById returns null for an id the inflated
     * layout lacks, so only the fields present in that layout can be used.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView recyclerview_item_image;
        TextView txtview;
        TextView txtdownload;
        TextView videoTitle;
        TextView txtlike;
NativeAdLayout nativeAdLayout;
        RelativeLayout native_ad_relative_container;
        ScrollView scrollfbnativescroll;
        NativeAdScrollView nativeAdScrollView;
        /**
         * The Facebook ad owned by this holder, kept so the next bind of an ad row can destroy it
         * before starting another.
         */
        NativeAd nativeAd;
        MyViewHolder(View itemView) {

            super(itemView);
            recyclerview_item_image = itemView.findViewById(R.id.recyclerview_item_image);
            txtview = itemView.findViewById(R.id.txtvideo_view);
            videoTitle = itemView.findViewById(R.id.videoTitle);
            txtdownload = itemView.findViewById(R.id.txtvideo_download);
            txtlike = itemView.findViewById(R.id.txtvideo_like);
            nativeAdLayout = itemView.findViewById(R.id.native_ad_container);
            native_ad_relative_container = itemView.findViewById(R.id.native_banner_ad_container);
            scrollfbnativescroll = itemView.findViewById(R.id.scrollfbnativescroll);
        }

        /**
         * Installs a row-wide click listener reporting this video; onBindViewHolder then replaces
         * it with an equivalent one.
         */
        void bind(final Videomodel videomodel, final OnItemClickListener onItemClickListener) {
            // Attach a click listener for the entire row view
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(videomodel);
                }
            });
        }
    }
    public interface OnItemClickListener {
        void onItemClick(Videomodel videomodel);
    }
    /**
     * The context is used for Glide, inflation, string lookup and both ad SDKs, so it must outlive
     * the list.
     */
    public AdapterVideo(Context context, List<Videomodel> videomodels, OnItemClickListener onItemClickListener) {
        this.mcontext = context;
        this.videomodels = videomodels;
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Ad rows get type 0 and video rows type 1.
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 is never an ad. With 10 videos, positions 4 and 8 become ads, and the
        // videos after them move down, to positions 5 to 7 and 9 to 11.
        if (position != 0 && position % 4 == 0) {
            return AD_TYPE;
        }
        return CONTENT_TYPE;
    }

    /**
     * Chooses the layout by view type only; the holder constructor looks up every field and leaves
     * those missing from the chosen layout null.
     */
    @NonNull
    @Override
    public AdapterVideo.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == AD_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_native_ad, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_display_video, parent, false);
        }
        return new MyViewHolder(view);
    }

    /**
     * These fields are shared by the whole adapter and each is used only while one ad is set up.
     * Each ad row keeps its own Facebook ad in its holder and its own StartApp loader.
     */
    private LinearLayout adView;
    /**
     * Reassigned by every fallback load; each StartApp load receives the listener object current
     * at that call, so a later reassignment does not change an earlier load's callback.
     */
    AdEventListener nativeAdListener;

    @Override
    public void onBindViewHolder(  @NonNull final MyViewHolder myViewHolder, int position) {

        // Uses the same test as getItemViewType, so the branch always matches the layout inflated
        // for this holder.
        if (getItemViewType(position) == CONTENT_TYPE)
        {
            // Subtracts the number of ad rows before this position. For position 9, 9 / 4 is 2, so
            // video 7 is shown; for position 3, 3 / 4 is 0, so video 3.
            final Videomodel videomodel = videomodels.get(position - position / 4);
            myViewHolder.bind(videomodel, onItemClickListener);

            // Each count is parsed with Long.valueOf, so it must read as a whole number. Otherwise
            // Long.valueOf throws NumberFormatException.
            myViewHolder.txtdownload.setText(Confige.format(Long.valueOf(videomodel.getDownload())) + " downloads");
            // Like and view counts end with a bullet separator so the three counts read as one
            // line.
            myViewHolder.txtlike.setText(Confige.format(Long.valueOf(videomodel.getLike())) + " likes" + " \u2022 ");
            myViewHolder.txtview.setText(Confige.format(Long.valueOf(videomodel.getView())) + " views" + " \u2022 ");
            myViewHolder.videoTitle.setText(videomodel.getVideoTitle());

            // Leading and trailing spaces are removed, and every backslash followed by a slash
            // becomes a plain slash, before the path is used as the image address.
            String thumbnailUrl = videomodel.getVideoThumbnailPath().trim().replace("\\/","/");


            // Replaces the listener bind just installed; both report this row's video.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(videomodel);

                }
            });
            // Shows a placeholder while loading and an error image on failure, keeps nothing in
            // Glide's disk cache but allows its memory cache, and cross-fades the image in.
            Glide.with(mcontext).load(thumbnailUrl).apply(
                    new RequestOptions()
                            .placeholder(R.drawable.ic_load_image_placeholder)
                            .error(R.drawable.ic_load_image_error)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false)
            ).transition(DrawableTransitionOptions.withCrossFade()).into(myViewHolder.recyclerview_item_image);
        }
        else
        {

            // ad row
            Log.d("ADTYPE","type=2"+getItemViewType(position));
            AdSettings.addTestDevice("10614bea-5559-4ba3-b9c4-74afd4a65d68");
            // Every bind of an ad row starts a new Facebook request, using the unit id from the
            // string resource, and destroys the holder's previous one.
            if (myViewHolder.nativeAd != null) myViewHolder.nativeAd.destroy();
            // The holder field and the final local point to the same new ad; the listener compares
            // against the local to ignore other ads.
            final NativeAd nativeAd = myViewHolder.nativeAd = new NativeAd(mcontext, mcontext.getString(R.string.ad_native_fb));
            nativeAd.setAdListener(new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                    Log.e("Adapterwatch", "Native ad finished downloading all assets.");
                }

                // Each Facebook error builds a new StartApp loader for this row, so a row that is
                // bound again may start several fallback requests.
                @Override
                public void onError(Ad ad, AdError adError) {

                    // Fall back to a StartApp native ad
                    final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(mcontext);
                    nativeAdListener = new AdEventListener() {

        @Override
        public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad receivedAd) {
            // Hides both Facebook views and shows the StartApp container, so only one ad kind is
            // visible in the row.
            myViewHolder.scrollfbnativescroll.setVisibility(View.GONE);
            myViewHolder.nativeAdLayout.setVisibility(View.GONE);
            myViewHolder.native_ad_relative_container.setVisibility(View.VISIBLE);
            ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
            NativeAdDetails ad;
            // Only the first received ad is used; with an empty list nothing is filled in.
            if(ads.size()>0)
             ad = ads.get(0);
            else
                ad =null;
            //  Check if ad is available
            if (ad == null) {

                return;
            }
            //  Inflate the ad's layout
            LinearLayout startAppAdView = (LinearLayout) LayoutInflater.from(mcontext).inflate(R.layout.native_startappbanner_ad_layout, myViewHolder.native_ad_relative_container, false);
            myViewHolder.native_ad_relative_container.removeAllViews();
            myViewHolder.native_ad_relative_container.addView(startAppAdView);

            TextView adTitle = startAppAdView.findViewById(R.id.native_ad_title);
            TextView adSocialContext =  startAppAdView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel =  startAppAdView.findViewById(R.id.native_ad_sponsored_label);
            TextView adBody =  startAppAdView.findViewById(R.id.native_ad_body);
            ImageView adIconImage = startAppAdView.findViewById(R.id.native_icon_view);
            ImageView adImage = startAppAdView.findViewById(R.id.native_ad_media);
            Button adCTA =  startAppAdView.findViewById(R.id.native_ad_call_to_action);

            //  Set the ad elements
            adIconImage.setImageBitmap(ad.getImageBitmap());
            adImage.setImageBitmap(ad.getSecondaryImageBitmap());
            adImage.setVisibility(View.VISIBLE);
            // The call-to-action button is shown, labelled for an install, only for app ads; for
            // other ads it is hidden.
            adCTA.setText(ad.isApp() ? "INSTALL" : "VISIT");
            adCTA.setVisibility(ad.isApp() ? View.VISIBLE : View.GONE);
            adTitle.setText(ad.getTitle());
            adBody.setText("Downloads: " + ad.getInstalls());
            adSocialContext.setText(ad.getDescription());
            sponsoredLabel.setText("Sponsored");

            //  Register the view to handle click events
            List<View> clickableElements = new ArrayList<>();
            clickableElements.add(adTitle);
           clickableElements.add(adCTA);
           clickableElements.add(adImage);
          clickableElements .add(adIconImage);
            clickableElements.add(adBody);
            clickableElements.add(adSocialContext);
            ad.registerViewForInteraction(myViewHolder.native_ad_relative_container,clickableElements);
            myViewHolder.native_ad_relative_container.setVisibility(View.VISIBLE);

        }

        @Override
        public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad failedAd) {
           // A failed fallback hides the container, leaving the row with no visible ad.
           myViewHolder.native_ad_relative_container.setVisibility(View.GONE);
        }
    };
                    // Asks for a single ad with its bitmaps downloaded automatically, so
                    // getImageBitmap and getSecondaryImageBitmap return images in onReceiveAd.
                    startAppNativeAd.loadAd(new NativeAdPreferences()
                                            .setAdsNumber(1)    //  Load a single ad
                                            .setAutoBitmapDownload(true)   //  Retrieve a Bitmap object for each image
                                            .setPrimaryImageSize(2)   //  Set the primary image dimension
            ,nativeAdListener);
                    // Logged after the fallback load starts; the error message comes from the
                    // Facebook request.
                    Log.e("Adapterwatch", "Native ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    if (nativeAd == null || nativeAd != ad) {
                        // Ignore ads other than this row's request
                        return;
                    }
                    // Inflate Native Ad into Container

                    // Shows the Facebook views again in place of an earlier fallback ad.
                    myViewHolder.scrollfbnativescroll.setVisibility(View.VISIBLE);
                    myViewHolder.native_ad_relative_container.setVisibility(View.GONE);
                    myViewHolder.nativeAdLayout.setVisibility(View.VISIBLE);
                    // Clears any earlier registration before the new ad layout is registered
                    // below.
                    nativeAd.unregisterView();

                    LayoutInflater layoutInflater = LayoutInflater.from(mcontext);

                    // Cleared first so a rebound row shows one ad layout instead of stacking them.
                    myViewHolder.nativeAdLayout.removeAllViews();

                    // The shared adView field is overwritten for each loaded ad; it is only valid
                    // until the next ad finishes loading.
                    adView = (LinearLayout) layoutInflater.inflate(R.layout.native_banner_big_ad_layout2, myViewHolder.nativeAdLayout, false);
                    myViewHolder.nativeAdLayout.addView(adView);

                    // Add the AdOptionsView
                    LinearLayout adChoicesContainer = adView.findViewById(R.id.adChoicesContainer);

                    // Create native UI using the ad metadata.
                    AdIconView nativeAdIcon = adView.findViewById(R.id.adIconView);
                    TextView nativeAdTitle = adView.findViewById(R.id.tvAdTitle);
                    MediaView nativeAdMedia = adView.findViewById(R.id.mediaView);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adView.findViewById(R.id.tvAdBody);
                    TextView  nativeAdSponsoredLabel = adView.findViewById(R.id.sponsored_label);
                    Button nativeAdCallToAction = adView.findViewById(R.id.btnCTA);

                    // Set the Text.
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdCallToAction.setVisibility(View.VISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    // Add adChoices icon
                    {
                        // Removes any earlier AdChoices view so the container holds exactly one.
                        adChoicesContainer.removeAllViews();
                            AdChoicesView adChoicesView = new AdChoicesView(mcontext, nativeAd, true);
                            adChoicesContainer.addView(adChoicesView);
                        }
                        // Register the CTA button and media view to listen for clicks.
                        List<View> clickableViews = new ArrayList<>();

                    clickableViews.add(nativeAdCallToAction);
                        clickableViews.add(nativeAdMedia);
clickableViews.add(nativeAdMedia);
                        // Registers the inflated layout with its media and icon views; only the
                        // views in clickableViews respond to taps as ad clicks.
                        nativeAd.registerViewForInteraction(
                                adView, nativeAdMedia,nativeAdIcon, clickableViews);


                    Log.d("Adapterwatch", "Native ad is loaded and ready to be displayed!");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    Log.d("Adapterwatch", "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                    Log.d("Adapterwatch", "Native ad impression logged!");
                }
            });

            // Request an ad
            nativeAd.   loadAd( NativeAdBase.MediaCacheFlag.NONE);
        }
}

    /**
     * Worked example: 10 videos give 10 + 8 / 3 = 12 rows, positions 0 to 11, with ads at 4 and 8.
     * With 4 or fewer videos there is no ad, so an ad row is always followed by at least one
     * video.
     */
    @Override
    public int getItemCount() {
        // The first four videos, then an ad before each further group of up to three.
        return videomodels.size() + Math.max(0, videomodels.size() - 2) / 3;
    }

    /**
     * Ids equal positions, so a row's id changes whenever rows before it are added or removed.
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }
}
