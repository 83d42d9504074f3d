/*
 * Scans external storage for .jpg, .jpeg, .png and .mp4 files and shows them in a three-column
 * grid inside the photo picker. callWs runs fetchMedia, which fills mFiles through parseDir and
 * parseFileList on an io thread. It then sorts the list by modification time on the main thread,
 * sets the adapter and sends the first file to the view's setHaderPhotos; any file tapped later is
 * sent the same way. The presenter passed to newInstance supplies that view, otherwise the parent
 * fragment is used.
 */
package com.dorlato.yolo.ui.post.fragment;

import android.os.Environment;
import android.os.Handler;

import com.dorlato.yolo.R;
import com.dorlato.yolo.coreadapter.AbstractToroRecycleViewFragment;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.ui.post.presenter.AllPhotosPresenter;
import com.dorlato.yolo.ui.post.view.AllPhotosView;
import com.dorlato.yolo.ui.user.adapter.PhotoFileAdapter;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AllPhotosFragmentChild extends AbstractToroRecycleViewFragment<File, AllPhotosPresenter, AllPhotosView> {

    PhotoFileAdapter photoAdapter;
    /**
     * Replaced on each scan. It is written by the io thread and read on the main thread after the
     * scan completes.
     */
    private List<File> mFiles;
    /**
     * Set only through newInstance. After the system recreates the fragment it is null, and
     * createView falls back to the parent fragment.
     */
    AllPhotosPresenter allPhotosPresenter;
    private static final String EXTENSION_OGV = ".ogv";
    private static final String EXTENSION_JPG = ".jpg";
    private static final String EXTENSION_JPEG = ".jpeg";
    private static final String EXTENSION_PNG = ".png";
    private static final String EXTENSION_MP4 = ".mp4";
    private static final String EXTENSION_MKV = ".mkv";
    private static final String EXTENSION_AVI = ".avi";
    private static final String EXTENSION_WMV = ".wmv";

    public static AllPhotosFragmentChild newInstance(AllPhotosPresenter allPhotosPresenter) {
        AllPhotosFragmentChild fragment = new AllPhotosFragmentChild();
        fragment.allPhotosPresenter = allPhotosPresenter;
        return fragment;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void notifyAdapter(List<File> list) {

    }

    @Override
    public void callWs(int lastStoryId, int page) {
        // The paging arguments are ignored, and every call rescans all of storage.
        fetchMedia();
    }

    /**
     * Orders files by the decimal strings of their modification times, with the larger string
     * first. For times with the same number of digits this is newest first, for example 5000
     * before 3000.
     */
    class DateSorting implements Comparator<File> {
        public int compare(File filea, File fileb) {
            String filed = String.valueOf(fileb.lastModified());
            String filec = String.valueOf(filea.lastModified());
            if (filed.compareTo(filec) < 0) {
                return -1;
            } else if (filed.compareTo(filec) > 0) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Walks all of external storage recursively on an io thread, then fills the grid on the main
     * thread. The first item after sorting becomes the header. A view that is gone by then drops
     * the result.
     */
    private void fetchMedia() {
        Completable.fromAction(() -> {
            mFiles = new ArrayList<>();
            File rootSD = Environment.getExternalStorageDirectory();
            parseDir(rootSD);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            if (myRecyclerView == null)
                return;
            if (mFiles.size() > 0) {
                Collections.sort(mFiles, new DateSorting());
                setAdapter(mFiles);
                presenter.getView().setHaderPhotos(mFiles.get(0).getAbsolutePath());
            } else {
                crossfadeFail("No File found");
            }
            // isFirstLoad is cleared whether or not files were found, but not when the view was
            // already gone.
            isFirstLoad = false;
        });
    }

    private void parseDir(File dir) {
        File[] dirFiles = dir.listFiles();
        // listFiles() returns null for unreadable directories
        if (dirFiles == null) {
            return;
        }
        // A .nomedia entry anywhere in a directory skips that directory and all of its
        // subdirectories.
        for (File file : dirFiles) {
            if (file.getName().contains(".nomedia")) {
                return;
            }
        }
        parseFileList(dirFiles);
    }

    private void parseFileList(File[] files) {
        for (File file : files) {
            if (file.isDirectory()) {
                // Hidden directories, whose names start with a dot, are not entered.
                if (!file.getName().toLowerCase().startsWith(".")) {
                    parseDir(file);
                }
            } else {
                // Extensions match case-insensitively, but the filter_yolo exclusion is
                // case-sensitive. That exclusion keeps the photo editor's exports out of the grid.
                if ((file.getName().toLowerCase().endsWith(EXTENSION_JPG) ||
                        file.getName().toLowerCase().endsWith(EXTENSION_JPEG) ||
                        file.getName().toLowerCase().endsWith(EXTENSION_PNG) ||
                        file.getName().toLowerCase().endsWith(EXTENSION_MP4))
                        && !file.getName().contains("filter_yolo")) {
                    mFiles.add(file);

                }
            }
        }
    }

    @Override
    public void setAdapter(List<File> shortsList) {
        if (myRecyclerView != null) {
            // Tapping a grid item sends its path to the view's header, the same call fetchMedia
            // makes for the first file.
            photoAdapter = PhotoFileAdapter.newInstance(shortsList, new PhotoFileAdapter.PhotoAdapterInterface() {
                @Override
                public void onClickMedia(String url) {
                    presenter.getView().setHaderPhotos(url);
                }
            });
            getGridLayoutManager().setSpanCount(3);
            // Sets 1sdp padding on the left, top and right and 45sdp at the bottom. bindData
            // repeats this when the view is rebuilt.
            myRecyclerView.setPadding(getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp)
                    , getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp)
                    , getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp)
                    , getActivity().getResources().getDimensionPixelSize(R.dimen._45sdp));
            myRecyclerView.setAdapter(photoAdapter);
            crossfadeSuccess();
        }
    }

    @Override
    protected AllPhotosView createView() {
        // Uses the presenter's view when the fragment was created through newInstance; otherwise
        // it casts the parent fragment, which must then implement AllPhotosView.
        return allPhotosPresenter != null ? allPhotosPresenter.getView() : (AllPhotosView) getParentFragment();
    }

    @Override
    protected void bindData() {
        // Reattaches an adapter kept from an earlier scan when the view is rebuilt. On a first
        // bind photoAdapter is null, and nothing happens until the scan calls setAdapter.
        if (photoAdapter != null) {
            myRecyclerView.setAdapter(photoAdapter);
            myRecyclerView.setPadding(getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp)
                    , getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp)
                    , getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp)
                    , getActivity().getResources().getDimensionPixelSize(R.dimen._45sdp));
            // The three-column span is applied on the main thread after a 200 ms delay rather than
            // at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getGridLayoutManager().setSpanCount(3);
                }
            }, 200);
            crossfadeSuccess();
        }
    }
}
