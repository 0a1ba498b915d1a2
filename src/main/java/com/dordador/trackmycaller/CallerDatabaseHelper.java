/*
 * Provides a read-only SQLite database that ships as an app asset. prepareDatabase must run first.
 * If the file cannot be opened, it lets SQLiteOpenHelper create the databases folder and an empty
 * file, then overwrites that file with the asset's bytes. openDatabase then opens the copy
 * read-only, and close releases both that handle and the helper's own. The schema comes only from
 * the asset; onCreate and onUpgrade add nothing.
 */
package com.dordador.trackmycaller;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CallerDatabaseHelper extends SQLiteOpenHelper {
    /**
     * The folder where getReadableDatabase creates the file, taken from the context in the
     * constructor, so that the copy and openDatabase find it.
     */
    private static String databasePath = Environment.getDataDirectory() + "/data/com.dordador.trackmycaller/databases/";
    /**
     * One name serves as both the asset name and the on-device file name.
     */
    private static String databaseName = "stmy.sqlite";
    private final Context context;
    private SQLiteDatabase database;

    public CallerDatabaseHelper(Context context) {
        super(context, databaseName, null, 1);
        this.context = context;
        // getParent drops the file name, and the trailing slash lets later code append
        // databaseName directly.
        databasePath = context.getDatabasePath(databaseName).getParent() + "/";
    }

    private boolean databaseExists() {
        SQLiteDatabase db = null;
        boolean exists = true;
        try {
            // A failed open throws SQLiteException, which is swallowed; db then stays null and the
            // method returns false.
            db = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        }
        if (db != null) {
            db.close();
        }
        if (db == null) {
            exists = false;
        }
        return exists;
    }

    private void copyDatabase() throws IOException {
        InputStream inputStream = this.context.getAssets().open(databaseName);
        OutputStream outputStream = new FileOutputStream(databasePath + databaseName);
        // Copies in 1024-byte chunks. read returns -1 at end of stream, which ends the loop and
        // closes both streams.
        byte[] buffer = new byte[1024];
        while (true) {
            int length = inputStream.read(buffer);
            if (length > 0) {
                outputStream.write(buffer, 0, length);
            } else {
                outputStream.flush();
                outputStream.close();
                inputStream.close();
                return;
            }
        }
    }

    public void prepareDatabase() throws IOException {
        if (!databaseExists()) {
            // Called for its side effect: the helper creates the folder and an empty database
            // file, which the copy then overwrites.
            getReadableDatabase();
            try {
                copyDatabase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    public void onCreate(SQLiteDatabase db) {
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDatabase() {
        this.database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READONLY);
    }

    public synchronized void close() {
        if (this.database != null)
            this.database.close();
        super.close();
    }
}
