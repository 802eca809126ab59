import javax.microedition.rms.RecordStore;

public class SaveGame
{
	/** Keeps the top-five text in the record store, in place of the one saved before */
	public static void saveGame(String text)
	{
		RecordStore rs = null;
		try
		{
			// Opening with create set to true makes the store on first use, so a fresh phone sees
			// zero records rather than an exception.
			rs = RecordStore.openRecordStore(Dev_SE1.DBNAME, true);
			byte[] data = text.getBytes("UTF-8");
			// The store holds a single record, so the first save adds it as record 1 and later
			// saves overwrite it.
			if(rs.getNumRecords() == 0)
				rs.addRecord(data, 0, data.length);
			else
				rs.setRecord(1, data, 0, data.length);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// This runs after the catch as well, so a failed write still closes the store.
		close(rs);
	}
	/** Returns the saved top-five text, or null when nothing has been saved yet */
	public static String loadGame()
	{
		RecordStore rs = null;
		String text = null;
		try
		{
			rs = RecordStore.openRecordStore(Dev_SE1.DBNAME, true);
			if(rs.getNumRecords() > 0)
				text = new String(rs.getRecord(1), "UTF-8");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		close(rs);
		// A store that fails to open or read gives null, the same as one never saved.
		return text;
	}
	private static void close(RecordStore rs)
	{
		if(rs != null)
		{
			try
			{
				rs.closeRecordStore();
			}
			catch(Exception e) { }
		}
	}
}
