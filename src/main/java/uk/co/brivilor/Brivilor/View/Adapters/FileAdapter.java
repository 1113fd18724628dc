/*
 * Lists files by name, and opens a file when its name is tapped by passing it to
 * HelperFunctions.openDocument with a context taken from an inflated row view. Rows reuse the
 * user_search_history_cell layout, whose header text view shows the file name.
 */
package uk.co.brivilor.Brivilor.View.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import uk.co.brivilor.Brivilor.Objects.Extensions.HelperFunctions;
import uk.co.brivilor.Brivilor.R;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder>{

    private ArrayList<File> filesArrayList;
    /**
     * Set to the most recently inflated row and overwritten for each created holder. Click
     * handlers use it only for its context.
     */
    private View fileAdapterView;

    /* Constructor that initialises the files ArrayList */
    public FileAdapter(ArrayList<File> filesArrayList) {
        this.filesArrayList = filesArrayList;
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        fileAdapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_search_history_cell,parent,false);
        return new FileViewHolder(fileAdapterView);
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        final File file = filesArrayList.get(position);

        // A null entry gets neither a name nor a click listener.
        if (file != null) {
            holder.filenameTextView.setText(file.getName());

            // Only the name text is clickable, not the whole row.
            holder.filenameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    /* File open function */
                    HelperFunctions.openDocument(file, fileAdapterView.getContext());
                }
            });
        }
    }

    /* Fetch the size of the files ArrayList */
    @Override
    public int getItemCount() {
        return filesArrayList.size();
    }

    class FileViewHolder extends RecyclerView.ViewHolder {

        public TextView filenameTextView;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);

            filenameTextView = itemView.findViewById(R.id.userSearchTermHeader);
        }
    }
}
