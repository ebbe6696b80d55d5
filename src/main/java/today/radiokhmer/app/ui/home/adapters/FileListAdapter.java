/*
 * Lists local files with their name and size, and opens PDFViewActivity when a row is tapped. The
 * intent carries IS_LOCAL set to true and the file path under "URL". The list is kept by reference
 * and this adapter has no methods that change it, so whoever changes the list must also notify the
 * adapter.
 */
package today.radiokhmer.app.ui.home.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.book.activities.PDFViewActivity;
import today.radiokhmer.app.ui.viewholders.FileViewHolder;

public class FileListAdapter extends RecyclerView.Adapter<FileViewHolder> {
    private Activity mActivity;
    private List<File> fileList;

    public FileListAdapter(Activity activity, List<File> files) {
        mActivity = activity;
        fileList = files;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored activity rather than the parent's context; parent is still
        // passed so the row gets the RecyclerView's layout params.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_file, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        final File file = fileList.get(position);
        holder.txtTitle.setText(file.getName());
        // The size is whole kilobytes, rounded down, so a 1536-byte file shows "1 KB" and anything
        // under 1024 bytes shows "0 KB".
        long sizeInKb = file.length() / 1024;
        holder.txtSize.setText(String.format("%d KB", sizeInKb));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(mActivity, PDFViewActivity.class);
                in.putExtra("IS_LOCAL", true);
                // getPath returns the path in the form the File was built with, so a relative File
                // passes a relative path.
                in.putExtra("URL", file.getPath());
                mActivity.startActivity(in);
                mActivity.overridePendingTransition(R.anim.enter, R.anim.hold);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }
}
