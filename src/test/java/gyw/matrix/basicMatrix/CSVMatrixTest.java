/*
 * Checks that CSVMatrix writes tables to files and reads them back, using JUnit's TemporaryFolder
 * for scratch files. A two-row table with a non-ASCII header cell is saved once plainly and once
 * with a byte order mark. Both files are compared byte for byte with the expected UTF-8 text, and
 * the marked file is reloaded. Other tests check that loading into a filled table appends the
 * file's rows and skips blank lines, and that saving an empty table creates no file.
 */
package gyw.matrix.basicMatrix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CSVMatrixTest {

    /**
     * The rule makes a fresh folder for each test and deletes it afterwards, so file names can
     * repeat across tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds a new table on each call, because loading appends to a table and so a shared table
     * would keep changing.
     */
    private CSVMatrix table() {
        CSVMatrix m = new CSVMatrix();
        m.fromArray(new String[][] {{"名字", "n"}, {"a", "1"}});
        return m;
    }

    @Test
    public void savesWithOrWithoutBomAndLoadsBack() throws Exception {
        File plain = new File(folder.getRoot(), "plain.csv");
        File bom = new File(folder.getRoot(), "bom.csv");
        table().saveToCSV(plain.getPath());
        table().saveToCSV(bom.getPath(), true);

        // The expected text puts "\n" between rows and has no trailing newline after the last row.
        byte[] text = "名字,n\na,1".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(text, Files.readAllBytes(plain.toPath()));
        byte[] withBom = Files.readAllBytes(bom.toPath());
        // With the flag set, the file starts with the three UTF-8 byte order mark bytes, and the
        // same text follows them.
        assertArrayEquals(new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, Arrays.copyOf(withBom, 3));
        assertArrayEquals(text, Arrays.copyOfRange(withBom, 3, withBom.length));

        CSVMatrix loaded = new CSVMatrix();
        loaded.loadFromCSV(bom.getPath());
        // The reloaded table must equal the saved one, so the header cell is read back as plain
        // "名字" without the mark, which the search below confirms.
        assertEquals(table().toString(), loaded.toString());
        assertEquals(1, loaded.findFirstOccurrenceInCol(1, "名字"));
    }

    @Test
    public void loadSkipsBlankLinesAndAppends() throws Exception {
        File csv = folder.newFile("in.csv");
        Files.write(csv.toPath(), "a,1\n\nb,2\n".getBytes(StandardCharsets.UTF_8));
        CSVMatrix m = table();
        m.loadFromCSV(csv.getPath());
        // The file's rows go after the table's two existing rows, and the empty line between "a,1"
        // and "b,2" adds no row.
        assertEquals("名字\tn\na\t1\na\t1\nb\t2", m.toString());
    }

    @Test
    public void emptyTableWritesNoFile() throws Exception {
        File none = new File(folder.getRoot(), "none.csv");
        new CSVMatrix().saveToCSV(none.getPath(), true);
        assertFalse(none.exists());
    }
}
