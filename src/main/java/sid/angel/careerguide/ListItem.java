/*
 * Shows a list of career names read from a SQLite database and opens the chosen entry's content in
 * DataWebView. The page position selects either one table or a merged view of all ten tables in
 * `tables`. onCreate resolves `tableName` and preloads the merged, sorted name list. onCreateView
 * binds either that list or the single table's names to the ListView. onItemClick then looks the
 * clicked name up again to fetch its `content` and `content_to_share`, so onCreate must run before
 * the other two methods.
 */
package sid.angel.careerguide;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import sud.bhatt.sqlite.SqliteHelp;

public class ListItem extends Fragment implements AdapterView.OnItemClickListener {
	String tableName;
	String[] listItems;
	String[] listItemsAll;
	ArrayList<String> fromCursor;
	ListView headings;
	SimpleAdapter adapter;
	AdView adView;
	static String copyQuery1;
	private int position;
	private static final String ARG_POSITION = "position";
	private AdapterView.OnItemClickListener onItemClickListener;
	NetworkInfo ni;
	String[] tables;

	// The system recreates the page through this constructor and restores its position from the
	// arguments that newInstance sets.
	public ListItem() {
	}

	public ListItem( int position ) {
		this.position = position;

	}

	/**
	 * The position is stored in the arguments bundle so that onCreate can read it back, even after
	 * the system recreates the page through the no-argument constructor.
	 */
	public static ListItem newInstance( int position ) {
		ListItem f = new ListItem( position );
		Bundle b = new Bundle();
		b.putInt( ARG_POSITION , position );
		f.setArguments( b );

		return f;
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		// This reads from the arguments rather than the constructor field, because a recreated
		// page only has the arguments.
		position = getArguments().getInt( ARG_POSITION );

		ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService( Context.CONNECTIVITY_SERVICE );
		ni = cm.getActiveNetworkInfo();

		 tables = new String[] { "carrier_interest_mechanical",
				"carrier_interest_business",
				"carrier_interest_scientific",
				"carrier_interest_aesthetic",
				"carrier_interest_social",
				"carrier_interest_outdoor",
				"indian_civil_services",
				"carrier_interest_commerce", "career_in_foreign_languages", "career_in_nanotechnology" };
		// Position 0 selects the merged "allData" view, and positions 1 to 10 select
		// tables[position - 1]. For example, position 3 selects tables[2],
		// "carrier_interest_scientific".
		switch ( position ) {
		case 0:
			tableName = "allData";
			break;
		case 1:
			tableName = tables[ 0 ] ;
			break;
		case 2:
			tableName = tables[ 1 ] ;
			break;
		case 3:
			tableName = tables[ 2 ] ;
			break;
		case 4:
			tableName = tables[ 3 ] ;
			break;
		case 5:
			tableName = tables[ 4 ] ;
			break;
		case 6:
			tableName = tables[ 5 ] ;
			break;
		case 7:
			tableName = tables[ 6 ] ;
			break;
		case 8:
			tableName = tables[ 7 ] ;
			break;
		case 9:
			tableName = tables[ 8 ] ;
			break;
		case 10:
			tableName = tables[ 9 ] ;
			break;

		default:
			break;

		}
		try {

			fromCursor = new ArrayList<>();

			// The names from every table are gathered into one list whatever the position. After
			// each table the array is rebuilt and sorted, so the final listItemsAll is the
			// alphabetical union of all tables. A name that appears in several tables is kept once
			// per table.
			for ( int i = 0; i < tables.length; i++ ) {
				String query = "SELECT list_item_name from '" + tables[ i ]
						+ "' ORDER BY list_item_name";

				Cursor c = SqliteHelp.dataBase.rawQuery( query , null );

				while ( c.moveToNext() ) {

					fromCursor.add( c.getString( c.getColumnIndex( "list_item_name" ) ) );

				}
				c.close();
				listItemsAll = fromCursor
						.toArray( new String[ fromCursor.size() ] );
				Arrays.sort( listItemsAll );

			}

		} catch ( Exception e ) {
		}
	}

	@Override
	public View onCreateView( LayoutInflater inflater , ViewGroup container ,
			Bundle savedInstanceState ) {
		View rootView = inflater.inflate( R.layout.activity_list_items ,
				container , false );
		TextView empty = (TextView) rootView.findViewById( R.id.emptyText );
		// This text appears in place of the list only when the adapter holds no rows.
		empty.setText( Html
				.fromHtml( "<b>Can't find a Career of your Choice </b>"
						+ "<br /><small><font color=#cc0029>Click here to write to us<font></small>" ) );
		headings = (ListView) rootView.findViewById( R.id.listIntroduction );

		headings.setOnItemClickListener( this );
		headings.setEmptyView( empty );

		// The "message/rfc822" type makes the chooser offer email apps, with the recipient,
		// subject and body prefilled.
		empty.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick( View v ) {

				Intent email = new Intent( Intent.ACTION_SEND );

				email.putExtra( Intent.EXTRA_EMAIL ,
						new String[] { "support@mail.example" } );
				email.putExtra( Intent.EXTRA_SUBJECT , "Career To be added -" );
				email.putExtra( Intent.EXTRA_TEXT , "app feed back-" );

				email.setType( "message/rfc822" );
				startActivity( Intent.createChooser( email ,
						"Choose an Email client :" ) );
			}
		} );

		List<HashMap<String, String>> data = new ArrayList<>();

		// The merged view reuses the array built in onCreate. A single table is queried here
		// without ORDER BY, so its rows come in the order the database returns them.
		if ( tableName.equalsIgnoreCase( "allData" ) ) {

			for ( int i = 0; i < listItemsAll.length; i++ ) {

				HashMap<String, String> hm = new HashMap<>();

				hm.put( "listItems" , listItemsAll[ i ] );
				data.add( hm );

			}
		}

		else {

			Cursor c = SqliteHelp.dataBase.rawQuery( "SELECT list_item_name FROM "
					+ tableName , null );

			fromCursor = new ArrayList<>();
			while ( c.moveToNext() ) {

				fromCursor.add( c.getString( c.getColumnIndex( "list_item_name" ) ) );

			}
			c.close();

			listItems = fromCursor.toArray( new String[ fromCursor.size() ] );

			for ( int i = 0; i < listItems.length; i++ ) {

				HashMap<String, String> hm = new HashMap<>();

				// The "listItems" key is the one that `from` and `to` below map onto textView1 in
				// each row.
				hm.put( "listItems" , listItems[ i ] );
				data.add( hm );

			}
		}

		String[] from = { "listItems" };
		int[] to = { R.id.textView1 };

		adapter = new SimpleAdapter( getActivity() , data ,
				R.layout.activity_row , from , to );
		adapter.getFilter();
		headings.setAdapter( adapter );
		// Typing then filters the rows through SimpleAdapter's filter, which matches on the text
		// of the mapped value.
		headings.setTextFilterEnabled( true );

		return rootView;
	}

	@Override
	public void onItemClick( AdapterView<?> parent , View view , int position ,
			long id ) {
		String content = null, content_to_share = null;
		Cursor c;

		Intent intent = new Intent( getActivity() , DataWebView.class );

		TextView tv = (TextView) view.findViewById( R.id.textView1 );
		// The name is taken from the tapped row's text rather than from an array index, so the
		// lookup still matches after filtering has changed the row positions.
		String list_item_name = tv.getText().toString();

		if ( tableName.equalsIgnoreCase( "allData" ) ) {
			// The tables are searched in array order, and the first table with a matching name
			// supplies the content. Its cursor is closed before the loop breaks.
			for ( int i = 0; i < tables.length; i++ ) {
				String query = "SELECT content,content_to_share from "
						+ tables[ i ] + " where list_item_name=?";

				c = SqliteHelp.dataBase.rawQuery( query , new String[] { list_item_name } );

				if ( c.moveToNext() ) {
					content = c.getString( c.getColumnIndex( "content" ) );
					content_to_share = c.getString( c
							.getColumnIndex( "content_to_share" ) );
					c.close();
					break;
				}
				c.close();

			}

		} else {

			c = SqliteHelp.dataBase
					.rawQuery( "SELECT content,content_to_share from '"
							+ tableName + "' where list_item_name= ?" ,
							new String[] { list_item_name } );

			// If several rows share the name, the values from the last row read are kept.
			while ( c.moveToNext() ) {

				content = c.getString( c.getColumnIndex( "content" ) );
				content_to_share = c.getString( c
						.getColumnIndex( "content_to_share" ) );
			}
			c.close();

		}

		// Both values stay null when no row matched the name.
		intent.putExtra( "content_to_share" , content_to_share );
		intent.putExtra( "listItemName" , list_item_name );
		intent.putExtra( "content" , content );

		startActivity( intent );
	}

}
