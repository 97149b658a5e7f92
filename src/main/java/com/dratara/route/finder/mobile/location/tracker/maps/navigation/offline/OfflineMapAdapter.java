/*
 * Drives a RecyclerView list of offline map entries, with header rows, continent rows and map rows
 * all kept in one list of MapBean. The row type comes from the bean's viewType ordinal, which
 * picks the category layout or the map layout. onBindViewHolder then fills the row and attaches a
 * click listener chosen by the map's download status. Download code reports back through
 * updateProgress and updateStatus, which find rows by MapEntity equality and redraw only those
 * rows. removeItem resets a map to On_server and redraws the whole list.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ContinentClickListener;
import com.ResumeDownloadListener;
import com.PauseDownloadListener;
import com.DeleteMapListener;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding.ItemOfflineCategoryBinding;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding.ItemOfflineMapBinding;
import com.OfflineMapItemClickListener;
import com.StartDownloadListener;
import com.DeleteCategoryListener;
import com.MapBean;
import com.MapEntity;
import com.IndexedConsumer;

import java.util.ArrayList;
import java.util.List;

public class OfflineMapAdapter extends RecyclerView.Adapter {
    /**
     * Text to highlight in map names; null or empty turns highlighting off. It is matched against
     * the lower-cased name without being lowered itself, so an upper-case letter here finds no
     * match.
     */
    public String filterText;

    /**
     * Keeps the generated binding with the holder, so onBindViewHolder can tell which layout it
     * got by testing the binding's class.
     */
    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public ViewBinding binding;
        public BindingViewHolder(@NonNull ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The constructor replaces this empty list with the caller's list, which may be null. The
     * count, view-type, bind and update methods treat a null list as empty.
     */
    public List<MapBean> items = new ArrayList<>();
    public ItemActionListener actionListener;
    public IndexedConsumer<MapBean> itemClickListener;
    public IndexedConsumer<MapBean> itemLongClickListener;

    public interface ItemActionListener {
        void onRefresh();
        void onDeleteClick(MapBean destination, int index);
        void onContinentClick(MapBean destination, int index);
        void onMapClick(MapBean destination, int index);
        void onDownloadClick(MapBean destination, int index);
    }

    /**
     * Keeps the given list by reference rather than copying it. Later changes made by the caller
     * show in the adapter only after a notify call.
     */
    public OfflineMapAdapter(List<MapBean> items) {
        this.items = items;
    }

    /**
     * Finds the first entry equal to mapBean, sets its map back to On_server and removes it; a
     * bean not in the list is ignored. A full notifyDataSetChanged is used because removal shifts
     * every later position. Example: removing index 2 of 5 moves entries 3 and 4 to 2 and 3.
     */
    public void removeItem(MapBean mapBean) {
        int index = this.items.indexOf(mapBean);
        if(index > -1){
            mapBean.myMap.status = MapEntity.DownloadStatus.On_server;
            items.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * Scans every row rather than stopping at the first match, so each Map row whose entity equals
     * mapEntity gets the new byte count and its own redraw. Header and continent rows are skipped
     * before equals is called. mapEntity must not be null, since equals is called on it.
     */
    public void updateProgress(MapEntity mapEntity, long alreadyDownloadedBytes){
        if(items!=null){
            for (int i=0; i<items.size(); i++){
                MapBean item = items.get(i);
                if(item.viewType == MapBean.ViewType.Map) {
                    if(mapEntity.equals(item.myMap)){
                        items.get(i).myMap.updateDownloadedBytes(alreadyDownloadedBytes);
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Copies the status from the passed entity into the list's entity, which may be a different
     * object that only compares equal. It then redraws that row, so the switch in onBindViewHolder
     * picks the matching controls.
     */
    public void updateStatus(MapEntity mapEntity){
        if(items!=null){
            for (int i=0; i<items.size(); i++){
                MapBean item = items.get(i);
                if(item.viewType == MapBean.ViewType.Map) {
                    if(mapEntity.equals(item.myMap)){
                        MapEntity.DownloadStatus status = mapEntity.status;
                        items.get(i).myMap.status = status;
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the ViewType ordinal, so reordering the enum changes which layout onCreateViewHolder
     * inflates for each row.
     */
    @Override
    public int getItemViewType(int position) {
        return items == null ? 0 : items.get(position).viewType.ordinal();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder destinationHolder = (BindingViewHolder) holder;
        // Skips binding when the list is null or the position is past its last index; the row then
        // keeps whatever it showed before.
        if(items == null || items.size()-1 < position) return;
        MapBean destination = items.get(position);
        Context context = destinationHolder.itemView.getContext();
        if(destinationHolder.binding instanceof ItemOfflineMapBinding){
            ItemOfflineMapBinding binding = (ItemOfflineMapBinding) destinationHolder.binding;
            if(destination.viewType == MapBean.ViewType.Continent){
                binding.nameText.setText(MapEntity.getDisplayName(context, destination.name));
                String size = destination.subMapsCount + " "+destinationHolder.itemView.getContext().getString(R.string.available_maps) + " - " + destination.subMapsSize;
                binding.sizeText.setText(size);
                ContinentClickListener listener = new ContinentClickListener(this, destination, destinationHolder);
                binding.rootView.setOnClickListener(listener);
                binding.statusImage.setImageResource(R.mipmap.ic_next_level);
                binding.statusImage.setOnClickListener(listener);
                binding.thumbnailImage.setImageResource(R.mipmap.ic_not_download);
                // The overlay shows only when the next row is also a Continent; the last row, or
                // one followed by another type, hides it. Example: for Continent, Continent, Map,
                // the first row shows it and the second hides it.
                if(position<items.size()-1){
                    if(items.get(position+1).viewType == MapBean.ViewType.Continent){
                        binding.overlayView.setVisibility(View.VISIBLE);
                    }else{
                        binding.overlayView.setVisibility(View.GONE);
                    }
                }else{
                    binding.overlayView.setVisibility(View.GONE);
                }
            }else{
                MapEntity mapEntity = destination.myMap;
                String displayName = mapEntity.getDisplayName(context);
                binding.nameText.setText(displayName);
                // Highlights the first place filterText occurs in the lower-cased name, over
                // filterText.length() characters. The name is set plain first, so it still shows
                // when there is no match.
                if(!TextUtils.isEmpty(filterText)){
                    SpannableStringBuilder styledName = new SpannableStringBuilder(displayName);
                    int indexOfValue = displayName.toLowerCase().indexOf(filterText);
                    if(indexOfValue != -1){
                        styledName.setSpan(new ForegroundColorSpan(Color.parseColor("#FF008AFF")), indexOfValue, indexOfValue + filterText.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    binding.nameText.setText(styledName);
                }

                // Same rule as for continents, but comparing with Map rows.
                if(position<items.size()-1){
                    if(items.get(position+1).viewType == MapBean.ViewType.Map){
                        binding.overlayView.setVisibility(View.VISIBLE);
                    }else{
                        binding.overlayView.setVisibility(View.GONE);
                    }
                }else{
                    binding.overlayView.setVisibility(View.GONE);
                }
                // Views are recycled, so every case sets the progress bar visibility, images and
                // listeners again instead of relying on earlier state. setOnClickListener also
                // makes a view clickable again after an Unzipping bind turned that off.
                switch (mapEntity.status){
                    case On_server:
                        binding.progressBar.setVisibility(View.GONE);
                        binding.thumbnailImage.setImageResource(R.mipmap.ic_not_download);
                        binding.statusImage.setImageResource(R.mipmap.ic_download);
                        StartDownloadListener startDownloadListener = new StartDownloadListener(this, destination, destinationHolder);
                        binding.statusImage.setOnClickListener(startDownloadListener);
                        binding.rootView.setOnClickListener(startDownloadListener);
                        String size = context.getString(R.string.map_size)+" "+mapEntity.sizeLabel;
                        binding.sizeText.setText(size);
                        break;
                    case Downloading:
                        binding.thumbnailImage.setImageResource(R.mipmap.ic_downloaded);
                        binding.statusImage.setImageResource(R.mipmap.ic_pause_download);
                        binding.progressBar.setVisibility(View.VISIBLE);
                        PauseDownloadListener pauseDownloadListener = new PauseDownloadListener(this, destination, destinationHolder);
                        binding.rootView.setOnClickListener(pauseDownloadListener);
                        binding.statusImage.setOnClickListener(pauseDownloadListener);
                        // Skipping a zero total avoids dividing by zero. The product is taken in
                        // long before dividing, so large sizes don't overflow. Example: 50,000,000
                        // of 200,000,000 bytes gives 5,000,000,000 / 200,000,000 = 25.
                        if(mapEntity.totalSize != 0){
                            int progress = Long.valueOf((mapEntity.downloadedBytes * 100L)/mapEntity.totalSize).intValue();
                            binding.progressBar.setProgress(progress);
                        }
                        String downloadingSize = context.getString(R.string.downloading)+mapEntity.downloadedSize + "/"+mapEntity.sizeLabel;
                        SpannableStringBuilder styledDownloadingSize = new SpannableStringBuilder(downloadingSize);
                        // Colors the downloaded-size part of the label; indexOf finds its first
                        // occurrence.
                        int indexOfDownloadSize = downloadingSize.indexOf(mapEntity.downloadedSize);
                        if(indexOfDownloadSize != -1){
                            styledDownloadingSize.setSpan(new ForegroundColorSpan(Color.parseColor("#FF008AFF")), indexOfDownloadSize, indexOfDownloadSize + mapEntity.downloadedSize.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        binding.sizeText.setText(styledDownloadingSize);
                        break;
                    case Complete:
                        binding.thumbnailImage.setImageResource(R.mipmap.ic_downloaded);
                        binding.statusImage.setImageResource(R.mipmap.ic_offline_delete);
                        // A complete map gives the row and the icon different actions: the row
                        // gets OfflineMapItemClickListener and the icon gets DeleteMapListener.
                        OfflineMapItemClickListener onDownloadClickListener = new OfflineMapItemClickListener(this, destination, destinationHolder);
                        binding.rootView.setOnClickListener(onDownloadClickListener);
                        binding.progressBar.setVisibility(View.GONE);
                        DeleteMapListener deleteListener = new DeleteMapListener(this, destination, destinationHolder);
                        binding.statusImage.setOnClickListener(deleteListener);
                        String downloadedSize = context.getString(R.string.map_size)+" "+mapEntity.sizeLabel;
                        binding.sizeText.setText(downloadedSize);
                        break;
                    case Unzipping:
                        binding.thumbnailImage.setImageResource(R.mipmap.ic_downloaded);
                        binding.statusImage.setImageResource(R.mipmap.ic_pause_download);
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.rootView.setOnClickListener(null);
                        binding.rootView.setClickable(false);
                        binding.statusImage.setOnClickListener(null);
                        binding.statusImage.setClickable(false);
                        // An Unzipping row shows a full bar and ignores taps on the row and the icon.
                        binding.progressBar.setProgress(100);
                        String downloadRawSize = context.getString(R.string.downloading)+mapEntity.downloadedSize + "/"+mapEntity.sizeLabel;

                        SpannableStringBuilder styledDownloadSize = new SpannableStringBuilder(downloadRawSize);
                        int indexOfMyDownloadSize = downloadRawSize.indexOf(mapEntity.downloadedSize);
                        if(indexOfMyDownloadSize != -1){
                            styledDownloadSize.setSpan(new ForegroundColorSpan(Color.parseColor("#FF008AFF")), indexOfMyDownloadSize, indexOfMyDownloadSize + mapEntity.downloadedSize.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        binding.sizeText.setText(styledDownloadSize);
                        break;
                    // A paused row hides the bar and shows only the paused text, so its progress
                    // stays hidden until the status changes.
                    case Pause:
                        binding.thumbnailImage.setImageResource(R.mipmap.ic_downloaded);
                        binding.statusImage.setImageResource(R.mipmap.ic_resume_download);
                        ResumeDownloadListener resumeDownloadListener = new ResumeDownloadListener(this, destination, destinationHolder);
                        binding.statusImage.setOnClickListener(resumeDownloadListener);
                        binding.rootView.setOnClickListener(resumeDownloadListener);
                        binding.progressBar.setVisibility(View.GONE);
                        binding.sizeText.setText(context.getString(R.string.download_paused));
                        break;
                }
            }
        }else if(destinationHolder.binding instanceof ItemOfflineCategoryBinding){
            ItemOfflineCategoryBinding binding = (ItemOfflineCategoryBinding) destinationHolder.binding;
            // Only the Download header shows the secondary text, wired to DeleteCategoryListener.
            // Every other header hides it, which also resets recycled rows.
            if(destination.viewType == MapBean.ViewType.Download){
                binding.secondaryText.setVisibility(View.VISIBLE);
                binding.secondaryText.setOnClickListener(new DeleteCategoryListener(this));
            }else{
                binding.secondaryText.setVisibility(View.GONE);
            }
            binding.primaryText.setText(destination.name);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ordinals 0 and 1 get the category layout and all others the map layout. A Download
        // header therefore reaches the category branch of onBindViewHolder only while its ordinal
        // is 0 or 1.
        if (viewType == 0 || viewType == 1){
            ItemOfflineCategoryBinding binding = ItemOfflineCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BindingViewHolder(binding);
        }
        ItemOfflineMapBinding binding = ItemOfflineMapBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BindingViewHolder(binding);
    }
}
