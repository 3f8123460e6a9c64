package sa.com.galvaren.vzool.aseel.ui.activity.viewer;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.ActivityImageViewerBinding;

/** Shows a picture taken for a form; the extra under this class's simple name is its file path. */
public class ImageViewerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityImageViewerBinding binding = ActivityImageViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.image_viewer));
        // The sender must put the path under this class's simple name. A missing extra leaves the
        // image view empty.
        String path = getIntent().getStringExtra(ImageViewerActivity.class.getSimpleName());
        // decodeFile returns null for a file it cannot decode, so an unreadable path also leaves
        // the view blank.
        if (path != null) binding.photo.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
