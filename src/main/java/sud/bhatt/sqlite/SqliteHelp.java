/*
 * Wraps the SQLite file "careerguide.db" at version 1 and publishes it through the static dataBase
 * field once openDataBase has run. When the file is first created, onCreate runs each statement of
 * the careers.sql asset; onUpgrade does nothing.
 */
package sud.bhatt.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.Scanner;

public class SqliteHelp extends SQLiteOpenHelper {
	public static SQLiteDatabase dataBase;
	private final Context context;

	public SqliteHelp(Context context) {
		super(context, "careerguide.db", null, 1);
		this.context = context;
	}

	public void openDataBase() {
		dataBase = getWritableDatabase();
	}

	// The career tables are filled from assets/careers.sql, one statement per ";" line end.
	@Override
	public void onCreate(SQLiteDatabase db) {
		try (Scanner sql = new Scanner(context.getAssets().open("careers.sql"), "UTF-8")) {
			sql.useDelimiter(";\\s*\n");
			while (sql.hasNext()) {
				db.execSQL(sql.next());
			}
		} catch (IOException e) {
			// Rethrown unchecked, so a missing or unreadable asset makes opening the database
			// fail.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
