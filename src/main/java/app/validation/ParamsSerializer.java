/*
 * Stores one object in a private app file with Java serialization and reads it back. Both methods
 * print errors instead of throwing. load returns null when nothing could be read, so callers treat
 * null as no saved data. save replaces the file's contents and syncs the descriptor before
 * closing.
 */
package app.validation;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class ParamsSerializer {

    public static Object load(Context context, String fileName) {
        Object object = null;

        FileInputStream fis = null;
        ObjectInputStream is = null;
        try {
            // A missing file raises FileNotFoundException, which is caught quietly as an expected
            // case.
            fis = context.getApplicationContext().openFileInput(fileName);
            is = new ObjectInputStream(fis);
            object = is.readObject();
        } catch (FileNotFoundException e) {
            // not an error
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the object stream also closes fis; without one, fis is closed itself.
                if (is != null) is.close();
                else if (fis != null) fis.close();
            } catch (IOException e) { }
        }

        // null here covers a missing file, an I/O or class-loading error, or a stored null.
        return object;
    }

    public static void save(Context ctx, Object obj, String fileName) {
        FileOutputStream fos;
        ObjectOutputStream os = null;
        try {
            fos = ctx.openFileOutput(fileName, Context.MODE_PRIVATE);
            os = new ObjectOutputStream(fos);
            os.writeObject(obj);
            fos.getFD().sync(); }
        catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) os.close();
            } catch (IOException e) { }
        }
    }

}
