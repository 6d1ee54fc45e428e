/*
 * Stand-in for androidmads.library.qrgenearator.QRGEncoder (the QRGenerator library, not served from
 * Maven Central). Only what the app calls: the constructor, setColorBlack, setColorWhite and
 * getBitmap. It makes a real QR code bitmap (dimension x dimension) of the text with
 * com.google.zxing:core's QRCodeWriter; getBitmap() answers null when the text cannot be encoded.
 */
package androidmads.library.qrgenearator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class QRGEncoder {

    private final String contents;
    private final int dimension;
    private int colorBlack = Color.BLACK;
    private int colorWhite = Color.WHITE;

    /** data is the text; bundle (contact data in the real library) is not used for TEXT. */
    public QRGEncoder(String data, Bundle bundle, String type, int dimension) {
        // The type argument is ignored here along with bundle, so the stub always encodes the data
        // as plain text. The library instead builds the contents from the type for email, phone,
        // SMS, contact and location codes.
        this.contents = data;
        this.dimension = dimension;
    }

    public void setColorBlack(int color) {
        this.colorBlack = color;
    }

    public void setColorWhite(int color) {
        this.colorWhite = color;
    }

    public Bitmap getBitmap() {
        if (contents == null || contents.isEmpty() || dimension <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                break;
            }
        }
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, dimension, dimension, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? colorBlack : colorWhite;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
