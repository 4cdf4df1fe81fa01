// Stand-in for the image chooser module (interator.ImgCallBack): receives a decoded image for an ImageView.
package interator;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImgCallBack {
    void resultImgCall(ImageView imageView, Bitmap bitmap);
}
