/*
 * Reads and writes a matrix of strings as comma-separated UTF-8 text. saveToCSV joins each row's
 * cells with commas and rows with newlines, optionally preceded by a byte order mark. loadFromCSV
 * strips such a mark from the first line, splits every line on commas and adds the pieces as rows
 * through appendRow, so the first non-blank line fixes the width of an empty matrix.
 */
package gyw.matrix.basicMatrix;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class CSVMatrix extends ArrayMatrix<String> implements CSVOperation {
    /**
     * BOM is the UTF-8 byte order mark, a single U+FEFF. The other byte arrays become strings in
     * the platform default charset. loadFromCSV compares them against single characters at the
     * start of the first line.
     */
    private static String BOM = new String(new byte[]{(byte)0xEF,(byte)0xBB,(byte)0xBF}, StandardCharsets.UTF_8);
    private static String BOM11 = new String(new byte[] { (byte) 0xE9, (byte) 0x94});
    private static String BOM12 = new String(new byte[] { (byte) 0x98, (byte) 0xEF});
    private static String BOM13 = new String(new byte[] { (byte) 0xBF, (byte) 0xBD});
    
    /**
     * An empty matrix returns before the file is opened, so nothing is created or truncated. Cells
     * are written without quoting and the last row has no trailing newline, so a cell containing a
     * comma reloads as two cells.
     */
    @Override
    public void saveToCSV(String targetFilePath,boolean BOMFlag) throws FileNotFoundException, IOException {
        if (isEmpty()) {
            return;
        }

        File file = new File(targetFilePath);
        try (OutputStream out = new FileOutputStream(file);
                OutputStreamWriter writer = new OutputStreamWriter(out, "UTF-8");) {
            
            if (BOMFlag) writer.write(BOM);
            
            for (int i = 1; i <= this.rowSize; i++) {
                StringBuffer sb = new StringBuffer();
                for (int j = 1; j <= this.colSize; j++) {
                    sb.append(this.getElement(i, j));
                    if (j != this.colSize) {
                        sb.append(",");
                    }
                }
                if (i != this.rowSize) {
                    sb.append('\n');
                }
                writer.append(sb.toString());
            }
            
        } 
    }

    @Override
    public void saveToCSV(String targetFilePath) throws FileNotFoundException, IOException {
        this.saveToCSV(targetFilePath,false);
    }

    @Override
    public void loadFromCSV(String targetFilePath) throws FileNotFoundException, IOException {
        File csv = new File(targetFilePath);
        String line = "";
        // The file is decoded as UTF-8, as saveToCSV writes it. Loaded rows are appended after any
        // existing contents.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(csv), StandardCharsets.UTF_8))) {
            // Only the first line can carry a byte order mark, so it is handled apart from the
            // loop over the remaining lines. A missing file throws FileNotFoundException before
            // anything is appended.
            if ((line = br.readLine()) != null) {
                if (!line.isEmpty() && (String.valueOf(line.charAt(0)).equals(BOM))) {
                    line = line.substring(1);
                }
                
                if (line.length() >= 3 &&
                        (String.valueOf(line.charAt(0)).equals(BOM11))&&
                        (String.valueOf(line.charAt(1)).equals(BOM12))&&
                        (String.valueOf(line.charAt(2)).equals(BOM13))) {
                    line = line.substring(3);
                }
                
                StringTokenizer st = new StringTokenizer(line, ",");
                List<String> listRow = new ArrayList<>();
                while (st.hasMoreTokens()) {
                    listRow.add(st.nextToken());
                }
                this.appendRow(listRow);
            }
            
            while ((line = br.readLine()) != null) {
                // StringTokenizer drops empty fields: "a,,b" yields [a, b], so a row with an empty
                // cell comes out short and appendRow throws IllegalArgumentException, while a
                // blank line yields an empty list that appendRow skips.
                StringTokenizer st = new StringTokenizer(line, ",");
                List<String> listRow = new ArrayList<>();
                while (st.hasMoreTokens()) {
                    listRow.add(st.nextToken());
                }
                this.appendRow(listRow);
            }
        } 
    }

}
