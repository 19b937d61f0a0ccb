import java.util.Collections;

import gyw.matrix.basicMatrix.CSVMatrix;

/**
 * Loads IN.csv, drops the rows that repeat column COL (numbered from 1) and saves the rest to
 * OUT.csv with a BOM.
 */
public class CsvExample {
    public static void main(String[] args) throws Exception {
        CSVMatrix matrix = new CSVMatrix();
        matrix.loadFromCSV(args[0]);
        System.out.println(matrix);
        // Column numbers start at 1; of rows repeating a value, only the first stays.
        matrix.uniqueRows(Collections.singletonList(Integer.parseInt(args[1])));
        System.out.println(matrix);
        matrix.saveToCSV(args[2], true);
    }
}
