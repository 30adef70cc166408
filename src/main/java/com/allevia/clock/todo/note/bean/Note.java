/*
 * Note model that moves between components as a Parcelable and converts to the database NoteEntity
 * for storage. The parcel constructor must read the fields in exactly the order writeToParcel
 * writes them. toEntity copies only the scalar fields and the theme name and leaves the reminders
 * out.
 */
package com.allevia.clock.todo.note.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.allevia.clock.todo.theme.bean.Theme;

import java.util.List;

import app.database.internal.NoteEntity;

public class Note implements Parcelable{

    public String id;

    public String title;
    public String content;

    public List<Reminder> reminders;

    public long createTime;
    public long updateTime;

    public int sortOrder;

    public boolean pinned;

    public Theme theme;

    public Note() {
    }

    /**
     * A note counts as valid once it has an id and a positive creation timestamp; title and
     * content may still be null.
     */
    public boolean isValid() {
        return id != null && createTime > 0;
    }

    public NoteEntity toEntity() {
        NoteEntity entity = new NoteEntity();
        entity.id = id;
        entity.title = title;
        entity.content = content;
        entity.createTime = createTime;
        // Entity names differ from the model: updateTime is stored as editTime, pinned as lock and
        // sortOrder as color, and a null theme is stored as an empty theme id.
        entity.editTime = updateTime;
        entity.lock = pinned;
        entity.color = sortOrder;
        entity.themeId = theme == null ? "" : theme.name;
        return entity;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeByte(this.pinned ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sortOrder);
        // The theme is written as a nested Parcelable and the reminders last as a typed list, the
        // same order Note(Parcel) reads them in.
        dest.writeParcelable(this.theme, flags);
        dest.writeTypedList(this.reminders);
    }

    public Note(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.pinned = in.readByte() != 0;
        this.sortOrder = in.readInt();
        this.theme = in.readParcelable(Theme.class.getClassLoader());
        this.reminders = in.createTypedArrayList(Reminder.CREATOR);
    }

    public static final Parcelable.Creator<Note> CREATOR = new Parcelable.Creator<Note>() {
        @Override
        public Note createFromParcel(Parcel source) {
            return new Note(source);
        }

        @Override
        public Note[] newArray(int size) {
            return new Note[size];
        }
    };
}
