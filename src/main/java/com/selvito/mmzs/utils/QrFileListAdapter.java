/*
 * RecyclerView adapter that shows each Entity of a list owned by the caller as a qr_list_item row
 * with its id, its name as text, and the same name drawn as a code image. createQr builds that
 * image on every bind. Type "0" gives a 130 by 130 QR code, and any other type, including null,
 * gives a 260 by 100 Code 128 barcode. An empty name or an encoding error gives a null bitmap,
 * which clears the image view. Taps on the folderlist area go to a single OnItemClickListener with
 * the bind-time position.
 */
package com.selvito.mmzs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selvito.mmzs.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class QrFileListAdapter extends RecyclerView.Adapter<QrFileListAdapter.DataViewHolder> {

    private RecyclerView recyclerView;
    private Context mContext;
    /**
     * Held by reference, so the adapter reads whatever the caller's list holds now. It must be
     * non-null before the adapter is attached or counted.
     */
    private List<Entity> mList;
    private ArrayList<Integer> mHeight;

    protected OnItemClickListener mItemClickListener;
    protected OnLongClickListener mLongItemClickListener;

    public QrFileListAdapter() {
    }

    public QrFileListAdapter(Context context, List<Entity> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Fills mHeight with 80 for each item in the list at call time; for example, two items give
     * [80, 80].
     */
    public ArrayList<Integer> initHeight() {
        mHeight = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            mHeight.add(80);
        }
        return mHeight;
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.qr_list_item, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        return new DataViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {
        holder.id_tx.setText(mList.get(position).getId());
        holder.qrnr.setText(mList.get(position).getName());
        // The bitmap is regenerated every time a row is bound, including when scrolling reuses a
        // view.
        holder.qr.setImageBitmap(createQr(mList.get(position).getName(), mList.get(position).getType()));
        holder.folderlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time. The listener must be set before a row
                // is tapped.
                mItemClickListener.onItemClick(position, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        initHeight();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {

        ImageView qr;
        TextView qrnr;
        TextView qrtime;
        TextView id_tx;
        LinearLayout folderlist;

        public DataViewHolder(View itemView) {
            super(itemView);
            id_tx = itemView.findViewById(R.id.id_tx);
            qr = itemView.findViewById(R.id.qr);
            qrnr = itemView.findViewById(R.id.qrnr);
            qrtime = itemView.findViewById(R.id.qrtime);
            folderlist = itemView.findViewById(R.id.folderlist);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnLongClickListener listener) {
        mLongItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public interface OnLongClickListener {
        void onLongItemClick(int position, View view);
    }

    //生成二维码或条形码
    public Bitmap createQr(String msg, String tp) {
        // Stays null when msg is empty or when encoding throws WriterException, so the caller gets
        // null instead of an exception.
        Bitmap bitmap = null;
        int qrWidth;
        int qrHeight;
        // Only the exact string "0" selects the square QR size. Null or any other value selects
        // the wide barcode size.
        if (tp != null && tp.equals("0")) {
            qrWidth = 130;
            qrHeight = 130;
        } else {
            qrWidth = 260;
            qrHeight = 100;
        }
        try {
            if (!TextUtils.isEmpty(msg) && qrWidth > 0 && qrHeight > 0) {
                // The hints request UTF-8 text, the highest error-correction level and a quiet
                // zone one module wide. They are passed only to the QR encoder; the Code 128 call
                // uses its defaults.
                Hashtable<EncodeHintType, String> hst = new Hashtable<>();
                hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
                hst.put(EncodeHintType.ERROR_CORRECTION, "H");
                hst.put(EncodeHintType.MARGIN, "1");
                BitMatrix matrix;
                if (tp != null && tp.equals("0")) {
                    QRCodeWriter qr = new QRCodeWriter();
                    matrix = qr.encode(msg, BarcodeFormat.QR_CODE, qrWidth, qrHeight, hst);
                } else {
                    Code128Writer qr = new Code128Writer();
                    matrix = qr.encode(msg, BarcodeFormat.CODE_128, qrWidth, qrHeight);
                }
                int[] pixels = new int[qrWidth * qrWidth];
                // Copies the matrix row by row into a row-major pixel array with stride qrWidth.
                // Set cells become #111111 and the rest become white; for example, at the QR size
                // the cell (5, 2) lands at index 2 * 130 + 5 = 265.
                for (int y = 0; y < qrHeight; y++) {
                    for (int x = 0; x < qrWidth; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * qrWidth + x] = Color.parseColor("#111111");
                        } else {
                            pixels[y * qrWidth + x] = Color.WHITE;
                        }
                    }
                }
                // The ARGB_8888 bitmap has exactly the chosen size, and setPixels reads qrHeight
                // rows of qrWidth pixels starting at offset 0.
                bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
            }
        } catch (WriterException e) {

        }
        return bitmap;
    }

}
