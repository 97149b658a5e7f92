package com;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * PackedRecord.java
 * Là một lớp model đại diện cho bản ghi dữ liệu (record),
 * hỗ trợ ghi các trường vào Parcel.
 */
public class PackedRecord extends AbstractSafeParcelable {

    @NonNull
    public final static Parcelable.Creator<PackedRecord> CREATOR = new RecordCreator();
    public final int versionMajor; // Phiên bản chính của model dữ liệu
    public final int versionMinor; // Phiên bản phụ của model dữ liệu
    public final int versionPatch; // Phiên bản bản vá (patch) của model

    public final long startTime; // Dấu thời gian bắt đầu
    public final long endTime; // Dấu thời gian kết thúc
    @Nullable
    public final String label; // Nhãn tên bản ghi

    @Nullable
    public final String tag; // Thẻ phụ, dùng để phân loại thêm

    public final int priority; // Độ ưu tiên

    public final int flags; // Cờ trạng thái

    // Constructor đầy đủ để khởi tạo một bản ghi packed
    public PackedRecord(int versionMajor, int versionMinor, int versionPatch, long startTime, long endTime, @Nullable String label, @Nullable String tag, int priority, int flags) {
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        this.versionPatch = versionPatch;
        this.startTime = startTime;
        this.endTime = endTime;
        this.label = label;
        this.tag = tag;
        this.priority = priority;
        this.flags = flags;
    }

    // Ghi toàn bộ thuộc tính của record vào Parcel
    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // All fields are written between these two calls, and finishObjectHeader must run last
        // with the position returned here.
        int headerPosition = AppUtils.beginObjectHeader(parcel, 20293);

        // Ghi từng trường vào parcel
        int major = this.versionMajor;
        // Each field header packs the payload size in bytes above bit 16 and the field id below
        // it. 262145 is 4 << 16 | 1, a 4-byte int with id 1.
        parcel.writeInt(262145);
        parcel.writeInt(major);

        int minor = this.versionMinor;
        parcel.writeInt(262146);
        parcel.writeInt(minor);

        int patch = this.versionPatch;
        parcel.writeInt(262147);
        parcel.writeInt(patch);

        long start = this.startTime;
        // 524292 is 8 << 16 | 4, an 8-byte long with id 4.
        parcel.writeInt(524292);
        parcel.writeLong(start);

        long end = this.endTime;
        parcel.writeInt(524293);
        parcel.writeLong(end);

        // The strings take ids 6 and 7, keeping the ids continuous. The last two ints follow with
        // ids 8 and 9 (262152 and 262153).
        AppUtils.writeStringField(parcel, 6, this.label, false);
        AppUtils.writeStringField(parcel, 7, this.tag, false);

        int priorityValue = this.priority;
        parcel.writeInt(262152);
        parcel.writeInt(priorityValue);

        int flagsValue = this.flags;
        parcel.writeInt(262153);
        parcel.writeInt(flagsValue);

        // Đóng header của object trong parcel
        AppUtils.finishObjectHeader(parcel, headerPosition);
    }
}
