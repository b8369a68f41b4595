/*
 * Shows a quick-parameter line as a QR code, with a switch to a preview list of its decoded
 * values. setValue renders the line as a 200 dp square QR bitmap through HMS ScanKit, then fills
 * the SharePreviewAdapter with the same byte decoding as QuickApplyDialog. The preview and back
 * buttons swap between the QR and preview groups and set a matching title. show() clicks back, so
 * each showing opens on the QR code.
 */
package com.lanvaro.v12.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.lib.util.HexDump;
import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12DialogShareBinding;
import com.lanvaro.v12.ui.adapter.SharePreviewAdapter;

import java.nio.ByteBuffer;

public class QuickShareDialog extends Dialog {
    private V12DialogShareBinding binding;
    private final SharePreviewAdapter adapter = new SharePreviewAdapter();

    public QuickShareDialog(@NonNull Context context)
    {
        super(context, R.style.v12_DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = V12DialogShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (null != window)
        {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        binding.tvPreview.setOnClickListener(v -> {
            // The QR group goes INVISIBLE and keeps its layout space, whereas the back button
            // hides the preview with GONE.
            binding.groupQrcode.setVisibility(View.INVISIBLE);
            binding.groupPreview.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(R.string.v12_quick_params_preview_msg);
        });
        binding.imgBack.setOnClickListener(v -> {
            binding.groupPreview.setVisibility(View.GONE);
            binding.groupQrcode.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(R.string.v12_quick_params_qrcode_msg);
        });

        binding.rvValue.setAdapter(adapter);
    }

    /**
     * Writes to imgQrcode from the binding, so the dialog must be created before this is called.
     */
    public void setValue(String line)
    {
        HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().create();
        try
        {
            // Uses the raw line as the QR text and converts 200 dp to pixels for both sides; the
            // cast drops any fraction.
            Bitmap bitmap = ScanUtil.buildBitmap(line, HmsScan.QRCODE_SCAN_TYPE, (int)DimensUtil.getDpUnit(getContext(), 200), (int)DimensUtil.getDpUnit(getContext(), 200), options);
            binding.imgQrcode.setImageBitmap(bitmap);
        }
        catch (WriterException e)
        {
            // If encoding fails, the previous image stays, and the preview values below are still
            // filled.
            e.printStackTrace();
        }

        // Same layout as QuickApplyDialog.setValue: big-endian short at bytes 1-2, byte 3, then
        // bytes 4-12 into slots 2-10, unsigned. At least 13 bytes are needed.
        ByteBuffer byteBuffer = ByteBuffer.wrap(HexDump.hexStringToByteArray(line));

        adapter.getValues()[0] = byteBuffer.getShort(1);
        adapter.getValues()[1] = byteBuffer.get(3);
        for (int i = 0; i < 9; i++)
        {
            adapter.getValues()[2 + i] = byteBuffer.get(4 + i) & 0xff;
        }

        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    @Override
    public void show()
    {
        super.show();
        // Runs the back listener, which resets the view to the QR code and its title.
        binding.imgBack.performClick();
    }
}
