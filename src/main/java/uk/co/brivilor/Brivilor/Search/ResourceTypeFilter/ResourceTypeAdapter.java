/*
 * Shows a single flat list of strings in which some positions are marked as section headers, using
 * two row layouts for headers and for selectable resource type rows. Headers and items must be
 * added in display order, because each header's position is recorded when it is added. Each item
 * row's checkbox follows checkedStatus, which is keyed by the row's label. The owner can replace
 * checkedStatus with a shared map, so the rows show the choices kept in that map.
 */
package uk.co.brivilor.Brivilor.Search.ResourceTypeFilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import uk.co.brivilor.Brivilor.R;

class ResourceTypeAdapter extends BaseAdapter {

private static final int RESOURCE_TYPE                          = 0;
private static final int RESOURCE_HEADER                        = 1;

private ArrayList<String> data                                  = new ArrayList<>();
private LayoutInflater inflater;
/**
 * Holds the positions in data that are headers, not the header strings.
 */
private TreeSet<Integer> sectionHeader                          = new TreeSet<>();

/**
 * Looked up by the text shown in the row, so a key must match the label exactly.
 */
public Map<String,Boolean> checkedStatus                        = new HashMap<>();

/**
 * Constructor for the adapter
 * @param context Takes a context
 */
public ResourceTypeAdapter(Context context) {

  inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

}

/**
 * Add an item to the array list of data.
 * @param item Takes a string object
 */
public void addItem(final String item) {

  data.add(item);
  notifyDataSetChanged();
}

/**
 * Add a section header to the array list of data.
 * @param item Takes a string object
 */
public void addSectionHeaderItem(final String item) {

  data.add(item);
  // The header was just appended, so its position is size - 1. For example, adding a header to an
  // empty list records 0, and adding the next header after three items records 4.
  sectionHeader.add(data.size() - 1);
  notifyDataSetChanged();
}

@Override
public int getItemViewType(int position) {
  return sectionHeader.contains(position) ? RESOURCE_HEADER : RESOURCE_TYPE;
}

@Override
public int getViewTypeCount() {
  // This must match the two row kinds, because ListView only recycles a view into a row of the
  // same type.
  return 2;
}

@Override
public int getCount() {
  return data.size();
}

@Override
public String getItem(int position) {
  return data.get(position);
}

@Override
public long getItemId(int position) {
  return position;
}

@Override
public View getView(int position, View convertView, ViewGroup parent) {
  ViewHolder holder           = null;
  int type                    = getItemViewType(position);

  // A header holder gets no checkBox, so the checkbox code below is guarded by the type check.
  if (convertView == null) {

    holder = new ViewHolder();

    switch (type) {

      case RESOURCE_TYPE:
        convertView = inflater.inflate(R.layout.resource_type_filter_cell, null);
        holder.textView = convertView.findViewById(R.id.resourceTypeHeader);
        holder.checkBox = convertView.findViewById(R.id.resourceTypeCheckBox);
      break;
      case RESOURCE_HEADER:
        convertView = inflater.inflate(R.layout.section_header, null);
        holder.textView = convertView.findViewById(R.id.sectionHeader);
        break;
    }
    convertView.setTag(holder);
  } else {
    holder = (ViewHolder)convertView.getTag();
  }

  holder.textView.setText(data.get(position));

  // Get a reference to the checked status for this resource type.
  if (type == RESOURCE_TYPE) {

  // Checked rows show a ticked box, while unchecked rows hide the box instead of showing it empty.
  if (checkedStatus.get(holder.textView.getText().toString()) != null) {
    if (checkedStatus.get(holder.textView.getText().toString())) {
      holder.checkBox.setChecked(true);
      holder.checkBox.setVisibility(View.VISIBLE);
    } else {
      holder.checkBox.setVisibility(View.INVISIBLE);
      holder.checkBox.setChecked(false);
    }
  }
} return convertView;

}

/**
 * View holder for the resource type filter cell
 */
public static class ViewHolder {

  public TextView textView;
  public CheckBox checkBox;

}
}
