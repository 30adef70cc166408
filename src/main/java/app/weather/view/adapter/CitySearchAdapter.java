/*
 * Shows Places autocomplete predictions as rows, each with the prediction's full text and a
 * CityItemClickListener for its position. predictions and listener are public fields set from
 * outside. getItemCount reads the list size directly, so changes to the list appear only after the
 * adapter is notified.
 */
package app.weather.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.allevia.clock.todo.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.TitleBinding;

public class CitySearchAdapter extends RecyclerView.Adapter {
    public List<AutocompletePrediction> predictions = new ArrayList<>();
    /**
     * Must be a SearchCityActivity.CityClickListener for row taps to work; when null, taps fetch
     * nothing.
     */
    public OnCityClickListener listener;
    public Context context;

    public CitySearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Inflates item_weather_search_city with data binding without attaching to the parent, as
     * RecyclerView requires. It uses the adapter's own context rather than the parent's.
     */
    public CityViewHolder inflateViewHolder(ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        TitleBinding titleBinding = (TitleBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_weather_search_city, viewGroup, false, null);
        return new CityViewHolder(titleBinding);
    }

    /**
     * Declares no methods; CityItemClickListener casts the stored instance to
     * SearchCityActivity.CityClickListener to reach its activity.
     */
    public interface OnCityClickListener {
    }

    @Override
    public int getItemCount() {
        return predictions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CityViewHolder cityViewHolder = (CityViewHolder) holder;
        TitleBinding titleBinding = (TitleBinding) cityViewHolder.binding;
        AutocompletePrediction prediction = predictions.get(position);
        // getFullText(null) returns the whole prediction text with no highlighting of the matched
        // part.
        String title = prediction.getFullText(null).toString();
        titleBinding.titleText.setText(title);
        // A new listener is set on each bind, so a recycled row always carries the position it was
        // last bound to.
        titleBinding.rootLayout.setOnClickListener(new CityItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    /**
     * Keeps the generic binding so onBindViewHolder can cast it back to TitleBinding.
     */
    public class CityViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public CityViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
