/*
 * Runs one shared set of contract tests against both Matrix implementations, ArrayMatrix and
 * LinkedMatrix. JUnit's Parameterized runner builds one test instance per supplier. Each test
 * builds new tables through of, sample or keyed and checks results through getters and toString,
 * which joins cells with tabs and rows with newlines. Row and column numbers start at 1, and finds
 * report a miss as -1 or an empty list. The tests cover building, reading, searching, a unique
 * column index that must follow each edit, growing, shrinking, joining, removing repeated rows,
 * cloning and argument checks.
 */
package gyw.matrix.basicMatrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

@RunWith(Parameterized.class)
public class MatrixTest {

    /**
     * "{0}" labels each run with the first array element, the class name, so a failure shows which
     * implementation broke.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> implementations() {
        // Constructor references let each call make a new empty matrix, so no test shares state
        // with another.
        Supplier<Matrix<String>> array = ArrayMatrix::new;
        Supplier<Matrix<String>> linked = LinkedMatrix::new;
        return Arrays.asList(new Object[] {"ArrayMatrix", array}, new Object[] {"LinkedMatrix", linked});
    }

    private final Supplier<Matrix<String>> factory;

    /**
     * The runner passes each Object[] in order, so name receives the label and factory receives
     * the supplier.
     */
    public MatrixTest(String name, Supplier<Matrix<String>> factory) {
        this.factory = factory;
    }

    /**
     * fromArray returns the matrix itself, which lets calls chain.
     */
    private Matrix<String> of(String[][] rows) {
        return factory.get().fromArray(rows);
    }

    /** Columns 1 and 3 repeat in rows 1 and 3; column 2 repeats in rows 2 and 4. */
    private Matrix<String> sample() {
        return of(new String[][] {{"a", "1", "x"}, {"b", "2", "y"}, {"a", "3", "x"}, {"c", "2", "z"}});
    }

    /** Column 1 holds distinct values, so it can carry a unique index. */
    private Matrix<String> keyed() {
        return of(new String[][] {{"a", "1"}, {"b", "2"}, {"c", "3"}});
    }

    @Test
    public void buildsAndReadsATable() throws Exception {
        Matrix<String> m = sample();
        assertEquals(4, m.getRowSize());
        assertEquals(3, m.getColSize());
        // Arguments are (row, column), so row 2, column 3 of sample() is "y".
        assertEquals("y", m.getElement(2, 3));
        m.setElement(2, 3, "w");
        assertEquals("w", m.getElement(2, 3));
        assertEquals(Arrays.asList("x", "w", "x", "z"), m.getColElements(3));
        assertEquals("a\t1\tx\nb\t2\tw\na\t3\tx\nc\t2\tz", m.toString());
        m.clear();
        assertTrue(m.isEmpty());

        Matrix<String> sized = factory.get().assignSize(1, 2);
        sized.setElement(1, 2, "v");
        assertEquals("v", sized.getRowElements(1).get(1));
        Matrix<String> filled = factory.get();
        // With a class given, each cell is filled, and the output shows empty String cells: two
        // rows of two empty cells give "\t\n\t".
        filled.assignSize(2, 2, String.class);
        assertEquals("\t\n\t", filled.toString());

        // A filled table takes other sizes, larger or smaller.
        assertEquals(Arrays.asList("q", "s"), sized.fromArray(new String[][] {{"p", "q"}, {"r", "s"}}).getColElements(2));
        // A 1x1 array replaces the 2x2 contents, so the appended row must have exactly one value.
        sized.fromArray(new String[][] {{"t"}}).appendRow(Arrays.asList("u"));
        assertEquals("t\nu", sized.toString());

        // Cells made from a class are the same objects whether read by row or by column.
        @SuppressWarnings({"unchecked", "rawtypes"})
        Matrix<StringBuilder> cells = (Matrix) factory.get();
        cells.assignSize(1, 1, StringBuilder.class);
        // A change made through the row-based getter is seen through the column view, so both
        // views hold the same object.
        cells.getElement(1, 1).append("z");
        assertEquals("z", cells.getColElements(1).get(0).toString());
    }

    @Test
    public void readsAndReplacesRowsAndColumns() {
        Matrix<String> m = sample();
        assertEquals(Arrays.asList("b", "2", "y"), m.getRowElements(2));
        // Replacing row 2 also shows in column 1, which then has "d" in its second place.
        m.setRowElements(2, Arrays.asList("d", "4", "v"));
        assertEquals(Arrays.asList("a", "d", "a", "c"), m.getColElements(1));
        // The new column must have one value per row, here four.
        m.setColElements(2, Arrays.asList("5", "6", "7", "8"));
        assertEquals(Arrays.asList("d", "6", "v"), m.getRowElements(2));
    }

    @Test
    public void findsValuesInOneColumnOrRow() {
        Matrix<String> m = sample();
        assertEquals(1, m.findFirstOccurrenceInCol(1, "a"));
        assertEquals(Arrays.asList(1, 3), m.findAllOccurrencesInCol(1, "a"));
        assertEquals(-1, m.findFirstOccurrenceInCol(1, "q"));
        // Row 1 is a, 1, x, so "x" is found in column 3.
        assertEquals(3, m.findFirstOccurrenceInRow(1, "x"));
        assertEquals(Collections.emptyList(), m.findAllOccurrencesInRow(1, "q"));
        Matrix<String> row = of(new String[][] {{"a", "b", "a"}});
        assertEquals(Arrays.asList(1, 3), row.findAllOccurrencesInRow(1, "a"));
    }

    @Test
    public void findsRowsWhoseTextFullyMatches() {
        Matrix<String> m = of(new String[][] {{"1"}, {"12"}, {"21"}});
        // Matching needs the whole cell to fit the pattern: "1" matches only row 1, and "1.*"
        // matches "1" and "12" but not "21".
        assertEquals(Arrays.asList(1), m.findAllMatchesInCol(1, "1"));
        assertEquals(Arrays.asList(1, 2), m.findAllMatchesInCol(1, "1.*"));
    }

    @Test
    public void findsRowsByValuesInSeveralColumns() {
        Matrix<String> m = sample();
        List<Integer> cols = Arrays.asList(1, 3);
        // Columns and values are paired by position, so a row must have "a" in column 1 and "x" in
        // column 3, which rows 1 and 3 do.
        assertEquals(1, m.findFirstOccurrenceInCol(cols, Arrays.asList("a", "x")));
        assertEquals(Arrays.asList(1, 3), m.findAllOccurrencesInCol(cols, Arrays.asList("a", "x")));
        assertEquals(-1, m.findFirstOccurrenceInCol(cols, Arrays.asList("a", "y")));
        assertEquals(Collections.emptyList(), m.findAllOccurrencesInCol(cols, Arrays.asList("b", "x")));
    }

    @Test
    public void uniqueIndexFollowsEveryChange() {
        Matrix<String> m = keyed();
        m.createColUniqueIndex(1);
        assertEquals(2, m.findFirstOccurrenceInCol(1, "b"));
        // After the edit, the old key "b" no longer finds row 2 and the new key "q" does.
        m.setElement(2, 1, "q");
        assertEquals(-1, m.findFirstOccurrenceInCol(1, "b"));
        assertEquals(2, m.findFirstOccurrenceInCol(1, "q"));
        m.setRowElements(2, Arrays.asList("r", "2"));
        assertEquals(2, m.findFirstOccurrenceInCol(1, "r"));
        m.appendRow(Arrays.asList("d", "4"));
        assertEquals(4, m.findFirstOccurrenceInCol(1, "d"));
        // Deleting row 1 moves each later row up by one, so "c" moves from row 3 to row 2.
        m.deleteRow(1);
        assertEquals(Arrays.asList(2), m.findAllOccurrencesInCol(1, "c"));
        // After the whole column is replaced, only the new values are found, and the earlier "d"
        // returns -1.
        m.setColElements(1, Arrays.asList("e", "f", "g"));
        assertEquals(3, m.findFirstOccurrenceInCol(1, "g"));
        assertEquals(-1, m.findFirstOccurrenceInCol(1, "d"));
        // The index must be dropped before another column can be indexed.
        m.dropColUniqueIndex();
        m.createColUniqueIndex(2);
        assertEquals(1, m.findFirstOccurrenceInCol(2, "2"));
    }

    @Test
    public void uniqueIndexRules() {
        Matrix<String> m = keyed();
        // Indexing the same column again is accepted, but indexing a second column, or any column
        // of an empty table, throws.
        m.createColUniqueIndex(2);
        m.createColUniqueIndex(2);
        assertThrows(RuntimeException.class, () -> m.createColUniqueIndex(1));
        assertThrows(RuntimeException.class, () -> factory.get().createColUniqueIndex(1));

        // The indexed column moves left when a column before it goes.
        m.deleteCol(1);
        assertEquals(3, m.findFirstOccurrenceInCol(1, "3"));
        m.setElement(3, 1, "9");
        assertEquals(3, m.findFirstOccurrenceInCol(1, "9"));
        m.appendCol(Arrays.asList("u", "v", "w"));
        assertEquals(2, m.findFirstOccurrenceInCol(2, "v"));

        // Deleting the indexed column drops the index, so a scan answers again.
        m.deleteCol(1);
        m.createColUniqueIndex(1);
        // Row 2 already holds "v", yet after this append only row 4 is returned for "v".
        m.appendRow(Arrays.asList("v"));
        assertEquals(Arrays.asList(4), m.findAllOccurrencesInCol(1, "v"));
        // Deleting the only column empties the table, so the next appendRow can set a new width of
        // two.
        m.deleteCol(1);
        m.appendRow(Arrays.asList("a", "b"));
        m.createColUniqueIndex(2);
        assertEquals(1, m.findFirstOccurrenceInCol(2, "b"));
    }

    @Test
    public void growsATable() {
        Matrix<String> m = factory.get();
        // The first row added to an empty table sets its width, here two columns.
        m.appendRow(Arrays.asList("a", "b"));
        m.appendRow(Arrays.asList("c", "d"));
        m.appendCol(Arrays.asList("e", "f"));
        // The class-filled rows and columns hold empty strings, which gives the trailing tabs and
        // the "" in column 3.
        m.appendEmptyRows(1, String.class);
        m.appendEmptyCols(2, String.class);
        assertEquals("a\tb\te\t\t\nc\td\tf\t\t\n\t\t\t\t", m.toString());
        assertEquals(Arrays.asList("e", "f", ""), m.getColElements(3));

        Matrix<String> col = factory.get();
        // appendCol on an empty table makes a one-column table of two rows, so the next row needs
        // one value.
        col.appendCol(Arrays.asList("a", "b"));
        col.appendRow(Arrays.asList("c"));
        assertEquals("a\nb\nc", col.toString());
    }

    @Test
    public void shrinksATable() {
        Matrix<String> m = sample();
        m.deleteRow(2);
        m.deleteCol(1);
        assertEquals("1\tx\n3\tx\n2\tz", m.toString());
        assertEquals(Arrays.asList("x", "x", "z"), m.getColElements(2));
        // Removing the last column leaves the table empty.
        m.deleteCol(1);
        m.deleteCol(1);
        assertTrue(m.isEmpty());
    }

    @Test
    public void joinsTwoTables() {
        Matrix<String> m = keyed();
        m.verticalConcat(of(new String[][] {{"d", "4"}}));
        // After the vertical join there are four rows, so the right-hand table must also have
        // four.
        m.horizontalConcat(of(new String[][] {{"p"}, {"q"}, {"r"}, {"s"}}));
        assertEquals("a\t1\tp\nb\t2\tq\nc\t3\tr\nd\t4\ts", m.toString());
        assertEquals(Arrays.asList("p", "q", "r", "s"), m.getColElements(3));

        Matrix<String> empty = factory.get();
        // An empty table takes the other table's shape on a horizontal join, and joining an empty
        // table below changes nothing.
        empty.horizontalConcat(keyed());
        empty.verticalConcat(factory.get());
        assertEquals(keyed().toString(), empty.toString());
    }

    @Test
    public void dropsRepeatedRows() {
        Matrix<String> m = sample();
        // The first row for each key is kept: column 2 holds 1, 2, 3, 2, so row 4 goes.
        m.uniqueRows(Arrays.asList(2));
        assertEquals("a\t1\tx\nb\t2\ty\na\t3\tx", m.toString());
        m.createColUniqueIndex(2);
        // With keys from columns 1 and 3, row 3 repeats row 1 and goes, and the index on column 2
        // still finds "2" at row 2.
        m.uniqueRows(Arrays.asList(1, 3));
        assertEquals("a\t1\tx\nb\t2\ty", m.toString());
        assertEquals(2, m.findFirstOccurrenceInCol(2, "2"));
    }

    @Test
    public void copiesIntoAnArrayMatrix() {
        Matrix<String> m = sample();
        // Either class's clone is an ArrayMatrix, and the later setElement on the source leaves
        // the copy unchanged.
        Object copy = m instanceof ArrayMatrix ? ((ArrayMatrix<String>) m).clone()
                : ((LinkedMatrix<String>) m).clone();
        assertTrue(copy instanceof ArrayMatrix);
        m.setElement(1, 1, "z");
        assertEquals(sample().toString(), copy.toString());
    }

    @Test
    public void indexesOutsideTheTableAreRejected() {
        // Numbers below 1 or above the size throw IllegalArgumentException, and the final check
        // shows the failed calls left the table unchanged.
        Matrix<String> m = sample();
        assertThrows(IllegalArgumentException.class, () -> m.getElement(0, 1));
        assertThrows(IllegalArgumentException.class, () -> m.getElement(5, 1));
        assertThrows(IllegalArgumentException.class, () -> m.setElement(1, 4, "v"));
        assertThrows(IllegalArgumentException.class, () -> m.getRowElements(5));
        assertThrows(IllegalArgumentException.class, () -> m.setColElements(0, Arrays.asList("v")));
        assertThrows(IllegalArgumentException.class, () -> m.findFirstOccurrenceInCol(4, "a"));
        assertThrows(IllegalArgumentException.class, () -> m.findAllMatchesInCol(0, "a"));
        assertThrows(IllegalArgumentException.class, () -> m.findAllOccurrencesInRow(5, "a"));
        assertThrows(IllegalArgumentException.class, () -> m.deleteRow(0));
        assertThrows(IllegalArgumentException.class, () -> m.deleteCol(4));
        assertThrows(IllegalArgumentException.class, () -> m.assignSize(0, 1));
        assertThrows(IllegalArgumentException.class,
                () -> m.findAllOccurrencesInCol(Arrays.asList(1, 4), Arrays.asList("a", "x")));
        assertThrows(IllegalArgumentException.class, () -> m.uniqueRows(Arrays.asList(0)));
        assertEquals("a\t1\tx\nb\t2\ty\na\t3\tx\nc\t2\tz", m.toString());
    }

    @Test
    public void badArgumentsToSearchesAndUniqueRowsThrow() {
        // Column and value lists of different lengths, empty lists, a null key list, and
        // multi-column searches or uniqueRows on an empty table all throw.
        Matrix<String> m = sample();
        List<Integer> cols = Arrays.asList(1, 3);
        assertThrows(RuntimeException.class, () -> m.findFirstOccurrenceInCol(cols, Arrays.asList("a")));
        assertThrows(RuntimeException.class,
                () -> m.findAllOccurrencesInCol(Collections.<Integer>emptyList(), Collections.<String>emptyList()));
        assertThrows(RuntimeException.class, () -> m.uniqueRows(null));
        Matrix<String> empty = factory.get();
        assertThrows(RuntimeException.class, () -> empty.findFirstOccurrenceInCol(cols, Arrays.asList("a", "x")));
        assertThrows(RuntimeException.class, () -> empty.uniqueRows(cols));
    }

    @Test
    public void shapesMustAgree() {
        // Added or replacing rows must match the width and joined tables the other side's size,
        // but an empty row is accepted and adds nothing, so the table keeps 3 rows.
        Matrix<String> m = keyed();
        assertThrows(IllegalArgumentException.class, () -> m.appendRow(Arrays.asList("a")));
        assertThrows(IllegalArgumentException.class, () -> m.appendCol(Arrays.asList("a", "b")));
        assertThrows(IllegalArgumentException.class, () -> m.setRowElements(1, Arrays.asList("a")));
        assertThrows(IllegalArgumentException.class, () -> m.verticalConcat(sample()));
        assertThrows(IllegalArgumentException.class, () -> m.horizontalConcat(sample()));
        m.appendRow(Collections.<String>emptyList());
        assertEquals(3, m.getRowSize());
    }
}
