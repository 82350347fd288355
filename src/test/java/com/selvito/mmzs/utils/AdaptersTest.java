/*
 * Tests the list adapters and the toast helper. createQr is checked by decoding its bitmaps with
 * ZXing: type 0 must give a 130 by 130 QR code, type 1 a 260 by 100 Code 128 barcode, and empty
 * text null. The row tests put each adapter in a bare RecyclerView and read the bound views. The
 * toast test shows that a second BToast cancels the first.
 */
package com.selvito.mmzs.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.selvito.mmzs.AppTest;
import com.selvito.mmzs.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdaptersTest extends AppTest {

    /**
     * Copies the bitmap's ARGB pixels into a luminance source and decodes with every format the
     * reader supports, so the result also names the symbology found.
     */
    private static Result read(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns the gray levels into black and white. decode throws when no code
        // is found, which fails the test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
    }

    @Test
    public void createQrDrawsAQrCodeOrABarcode() throws Exception {
        QrFileListAdapter adapter = new QrFileListAdapter(app, new ArrayList<>());
        // Type 0 draws a QR code. The text holds a space and non-ASCII characters, and decoding
        // back checks that they survive.
        Bitmap qr = adapter.createQr("账号 me@example.com", "0");
        assertEquals(130, qr.getWidth());
        assertEquals(130, qr.getHeight());
        assertEquals(BarcodeFormat.QR_CODE, read(qr).getBarcodeFormat());
        assertEquals("账号 me@example.com", read(qr).getText());

        // Type 1 draws a Code 128 barcode that is wider than it is tall.
        Bitmap barcode = adapter.createQr("ABC-123", "1");
        assertEquals(260, barcode.getWidth());
        assertEquals(100, barcode.getHeight());
        assertEquals(BarcodeFormat.CODE_128, read(barcode).getBarcodeFormat());
        assertEquals("ABC-123", read(barcode).getText());

        // Empty text gives null instead of a bitmap.
        assertNull(adapter.createQr("", "0"));
    }

    /**
     * Sets a fresh RecyclerView as the whole content view. idle lets the layout run, so every
     * position has a view holder.
     */
    private static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        idle();
        return list;
    }

    @Test
    public void rowsShowTheirStringsAndReportClicks() throws Exception {
        // A plain Activity gives the adapters a context and a window to lay out in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView strings = show(activity, new StrFileListAdapter(activity, Arrays.asList("一", "二")));
        TextView second = strings.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.id_tx);
        assertEquals("二", second.getText().toString());

        Entity wifi = new Entity();
        wifi.setName("家里的无线网");
        wifi.setType("0");
        // The first Entity has no name or type and the second has both, so position 1 is the row
        // checked.
        QrFileListAdapter qrAdapter = new QrFileListAdapter(activity, Arrays.asList(new Entity(), wifi));
        List<Integer> clicked = new ArrayList<>();
        qrAdapter.setOnItemClickListener(new QrFileListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                clicked.add(position);
            }
        });
        RecyclerView qrs = show(activity, qrAdapter);
        View row = qrs.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("家里的无线网", ((TextView) row.findViewById(R.id.qrnr)).getText().toString());
        BitmapDrawable code = (BitmapDrawable) ((ImageView) row.findViewById(R.id.qr)).getDrawable();
        // The row's image decodes back to the name, so for type "0" the code is drawn from the
        // name.
        assertEquals("家里的无线网", read(code.getBitmap()).getText());
        // Clicking the folderlist view reports position 1 through the listener.
        row.findViewById(R.id.folderlist).performClick();
        assertEquals(Arrays.asList(1), clicked);
    }

    @Test
    public void bToastShowsOnlyTheLatest() {
        BToast.initToast(app, "第一条");
        BToast first = (BToast) ShadowToast.getLatestToast();
        BToast.initToast(app, "第二条");
        // initToast cancels the earlier toast when it shows a new one, so only the latest stays.
        assertTrue(shadowOf(first).isCancelled());
        // The toast uses a custom view whose toast_show TextView holds the message.
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_show);
        assertEquals("第二条", shown.getText().toString());
    }
}
