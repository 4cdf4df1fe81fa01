// Part of the backends' stand-in (see LocalServer): the QR code image service the app names
// (Urls.createCode): "/api.php?text=..." answers a PNG of the text's QR code.
package localserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

import javax.imageio.ImageIO;

final class QrCodes {

    private QrCodes() {
    }

    static void register() {
        LocalServer.route("/api.php", request -> {
            String text = request.param("text");
            if (text == null || text.isEmpty()) {
                return Answers.error(1, "text is empty");
            }
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            request.answerType("image/png");
            return png.toByteArray();
        });
    }
}
