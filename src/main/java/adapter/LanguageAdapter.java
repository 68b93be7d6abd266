/*
 * Backs the language list: each row inflates item_language, shows the item's flag drawable and
 * name, is drawn activated when the item is active, and hands a tap on it to the
 * LanguageClickListener with that row's item. The adapter never fills or changes items itself, so
 * whoever changes the public list must notify the adapter afterwards.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabemex.cameraruler.photo.measure.R;

import java.util.ArrayList;
import java.util.List;

import model.LanguageItem;
import selection.LanguageClickListener;

/** The language rows: flag and name, the active one marked; a tap goes to the listener. */
public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<LanguageItem> items = new ArrayList<>();
    private final Context context;
    private final LanguageClickListener listener;

    public LanguageAdapter(Context context, LanguageClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is an anonymous subclass because RecyclerView.ViewHolder is abstract; rows
        // look their views up by id on every bind instead of caching them.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageItem item = items.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.imgFlag)).setImageResource(item.flag);
        ((TextView) holder.itemView.findViewById(R.id.txtName)).setText(item.name);
        // The mark is set on every bind, so a recycled row never keeps the mark of the item it
        // showed before.
        holder.itemView.setActivated(item.active);
        // The lambda captures this bind's item, so a tap reports the item the row was last bound
        // to.
        holder.itemView.setOnClickListener(view -> listener.onLanguageClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
