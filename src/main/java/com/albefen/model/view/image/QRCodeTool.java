/*
 * Encodes text as a QR code with ZXing and paints it into an ARGB bitmap. It optionally stamps a
 * logo in the center, then writes the result as PNG to one fixed file in the cache directory. The
 * path is computed once when the class loads, using the context from BaseApplication.getInst(), so
 * that call must succeed before first use. Each call overwrites the same file.
 */
package com.albefen.model.view.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.albefen.model.base.BaseApplication;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成工具
 */
public class QRCodeTool {

    /**
     * 生成的二维码图片保存路径
     */
    public static String USER_SCAN_CODE_FILE =
            new File(FileUtils.getTempDir(BaseApplication.getInst()), "user_scan_code.png").getAbsolutePath();

    /**
     * 生成二维码图片（PNG）保存到 USER_SCAN_CODE_FILE
     *
     * @param content 二维码内容
     * @param width   宽，像素
     * @param height  高，像素
     * @param logo    放在中间的图标，为空时不放
     * @return 保存成功返回 true
     */
    public static boolean createQRImage(String content, int width, int height, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Level H error correction lets the code still decode with part of it covered, which
            // leaves room for the center logo. A margin of 1 keeps a one-module quiet zone.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            // Passing width and height makes the matrix match the bitmap's size, so the loop below
            // can read it pixel for pixel.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // The index is row-major: pixel (x, y) lands at y * width + x. For example,
                    // (3, 2) in a 100-wide image is index 203.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            if (logo != null) {
                // 图标占二维码的五分之一，居中
                int logoWidth = width / 5;
                int logoHeight = height / 5;
                // Example: a 500×500 code gives a 100×100 logo with left and top at 200. The logo
                // is scaled into that rectangle whatever its own size.
                int left = (width - logoWidth) / 2;
                int top = (height - logoHeight) / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
            }

            FileOutputStream fos = new FileOutputStream(USER_SCAN_CODE_FILE);
            // Quality 100 has no effect for lossless PNG. The returned flag tells whether compress
            // wrote the image.
            boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            return saved;
        } catch (WriterException | IOException e) {
            // Encoding and file errors surface only as a false result.
            e.printStackTrace();
            return false;
        }
    }
}
