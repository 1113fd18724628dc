/*
 * Shows a given list of files in a vertical list with dividers, plus a back button that returns to
 * whichever fragment was active when this one was created. The list comes in through the
 * constructor, is handed to FileAdapter when the view is built, and the fragment's copy is emptied
 * in onDestroy.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.Adapters.FileAdapter;

public class FileVC extends Fragment {

    private View view;
    private ImageButton backImgBut_File;
    private RecyclerView fileRecyclerView;
    private FileAdapter fileAdapter;
    private ArrayList<File> filesArrayList;
    /**
     * Read from ActiveFragmentManager when this object is constructed, before this fragment is
     * shown, so it names the screen to go back to.
     */
    private final DefaultTabVC.FragmentClass previousFragmentClass = ActiveFragmentManager.getCurrentActiveFragmentClass();


    /**
     * Android recreates fragments through the no-argument constructor; on that path filesArrayList
     * stays null and FileAdapter is given null.
     */
    public  FileVC() {}

    public FileVC(ArrayList<File>filesArrayList) {
        this.filesArrayList = new ArrayList<>(filesArrayList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_file, container, false);

        setUpViewsAndListeners();
        setupAdapter();

        return view;
    }

    private void setUpViewsAndListeners() {
        backImgBut_File = view.findViewById(R.id.backImgBut_File);
        fileRecyclerView = view.findViewById(R.id.fileRecyclerView);

        backImgBut_File.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActiveFragmentManager.pushFragment(previousFragmentClass);
            }
        });
    }

    private void setupAdapter() {

        // The adapter is given this fragment's copy, so clearing it in onDestroy empties the
        // adapter's data as well unless FileAdapter copies it.
        fileAdapter = new FileAdapter(filesArrayList);

        fileRecyclerView.setAdapter(fileAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Draws a divider between rows of the vertical list.
        fileRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayout.VERTICAL));
        fileRecyclerView.setLayoutManager(layoutManager);
        fileRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The constructor keeps its own copy, so this leaves the caller's list as it is.
        if (filesArrayList != null) {
            filesArrayList.clear();
        }
    }
}
