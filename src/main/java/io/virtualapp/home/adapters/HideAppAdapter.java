package io.virtualapp.home.adapters;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvafen.network.apps.paralel.social.R;

import io.virtualapp.home.models.PInfo;
import io.virtualapp.widgets.LabelView;

import java.util.ArrayList;

/**
 * Shows apps by name and icon. Tapping an icon disables that app's launcher activity but leaves
 * the app's process running (DONT_KILL_APP).
 */
public class HideAppAdapter extends RecyclerView.Adapter<HideAppAdapter.ViewHolder> implements Filterable {
    int color_row_default = 0xFF212020;
    int color_row_red = 0xFF3D3D3D;
    int color_row_green = 0xFF3D3D3D;
    private ArrayList<PInfo> shownList;
    private ArrayList<PInfo> mFullList;
    private ItemFilter mFilter = new ItemFilter();
    public Integer isFav = 0;
    private Context mCtx;

    /**
     * Both fields start as the same list instance, so a change through one is seen through the
     * other until publishResults replaces shownList.
     */
    public HideAppAdapter(Context foCtx, ArrayList<PInfo> arrayList) {
        this.shownList = arrayList;
        this.mFullList = arrayList;
        mCtx = foCtx;
    }

    @Override
    public HideAppAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflate the custom layout to hold your main UI
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_clone_app, viewGroup, false);

        // Return a new holder instance
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HideAppAdapter.ViewHolder viewHolder, final int position) {
        // Rows bind from shownList, not the list given to the constructor.
        viewHolder.nameView.setText(shownList.get(position).appname);
        viewHolder.iconView.setImageDrawable(shownList.get(position).icon);

        viewHolder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position comes from bind time, but the lookup runs at click time against
                // whatever shownList holds then.
                String lcPackageName = shownList.get(position).pname;
                PackageManager lPackageManager = mCtx.getPackageManager();
                Intent lIntent = lPackageManager.getLaunchIntentForPackage(lcPackageName);
                if (lIntent == null) return; // already hidden
                // The class name comes from the launch intent, so only the activity the launcher
                // starts is disabled.
                ComponentName componentName = new ComponentName(lcPackageName, lIntent.getComponent().getClassName());
                lPackageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                Log.e("TAG",shownList.get(position).pname+"  NAME"+ shownList.get(position).appname);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows shownList, so after filtering it matches the filter result.
        return shownList.size();
    }
    @Override
    public Filter getFilter() {

        return mFilter;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView nameView;
        private ImageView appCheckView;
        private LabelView labelView;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            iconView = itemView.findViewById(R.id.item_app_icon);
            nameView = itemView.findViewById(R.id.item_app_name);
            appCheckView = itemView.findViewById(R.id.item_app_checked);
            labelView = itemView.findViewById(R.id.item_app_clone_count);
        }
    }
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // constraint must be non-null here.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // mFullList still holds the constructor's list after shownList is swapped.
            final ArrayList<PInfo> list = mFullList;

            int count = list.size();

            final ArrayList<PInfo> nlist = new ArrayList<PInfo>(count);
            for (PInfo info : list) {
                if (info.appname.toLowerCase().contains(filterString)) {
                    nlist.add(info);
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the displayed list with the filter result and redraws every row.
            shownList = (ArrayList<PInfo>) results.values;
            notifyDataSetChanged();
        }

    }
}
