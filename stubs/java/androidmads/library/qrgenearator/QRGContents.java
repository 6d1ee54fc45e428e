/*
 * Stand-in for androidmads.library.qrgenearator.QRGContents (the QRGenerator library, not served from
 * Maven Central). Only the content type the app uses.
 */
package androidmads.library.qrgenearator;

public final class QRGContents {

    public static final class Type {
        public static final String TEXT = "TEXT_TYPE";
    }
}
