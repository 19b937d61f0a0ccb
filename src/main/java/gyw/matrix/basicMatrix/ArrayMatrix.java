/*
 * Stores a dense, 1-based two-dimensional table of T twice: rowsTable holds each row as a list and
 * colsTable holds each column as a list, so every mutator writes both views. Sizes grow through
 * appendRow and appendCol, which also initialize an empty matrix, or are fixed up front with
 * assignSize. Rows and columns shrink through deleteRow and deleteCol, which reset to the empty
 * state when a dimension reaches zero. An optional unique index maps each value of one chosen
 * column to its row number. The mutators keep it current, and findFirstOccurrenceInCol and
 * findAllOccurrencesInCol consult it for the indexed column instead of scanning.
 */
package gyw.matrix.basicMatrix;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ArrayMatrix<T> implements Matrix<T>,Cloneable {
    /**
     * Row-major view: rowsTable.get(r - 1) is row r with colSize cells. It is null on a fresh
     * instance until appendRow, appendCol, assignSize or clear creates it.
     */
    protected ArrayList<ArrayList<T>> rowsTable;
    /**
     * Column-major view: colsTable.get(c - 1) is column c with rowSize cells, and each write to a
     * cell goes to both this list and the matching row list.
     */
    protected ArrayList<ArrayList<T>> colsTable;

    /**
     * Both sizes are 0 exactly when the matrix is empty; deleteRow and deleteCol call clear rather
     * than leave a single size at zero.
     */
    protected int rowSize = 0;
    protected int colSize = 0;
    /**
     * 1-based number of the indexed column, or -1 when no unique index exists.
     */
    protected int uniqueCol = -1;
    /**
     * Maps each value of column uniqueCol to its 1-based row. It is null after clear or
     * dropColUniqueIndex, and an empty map after deleteRow or deleteCol empties the matrix or
     * deleteCol removes the indexed column.
     */
    protected Map<T, Integer> uniqueColMap = null;
    
    /**
     * Only one column may be indexed at a time. Asking again for the same column returns at once,
     * while asking for another throws RuntimeException until dropColUniqueIndex resets uniqueCol
     * to -1. The map is built from the column as it stands now and is then kept up by the
     * mutators.
     */
    @Override
    public void createColUniqueIndex(int uniqueCol) {
        if (uniqueCol <= 0 || uniqueCol > colSize) {
            throw new IllegalArgumentException();
        }
        if (this.isEmpty()) {
            throw new RuntimeException("Can not create col unique index on empty matrix");
        }
        if (-1 != this.uniqueCol) {
            if (this.uniqueCol == uniqueCol) {
                return;
            } else {
                throw new RuntimeException("col:" + uniqueCol + " is already created as unique index col");
            }
        }
        
        createColUniqueIndexWithoutCheck(uniqueCol);
    }
    
    /*
     * create unique index on a col without any check
     * params as createColUniqueIndex(int uniqueCol)
     */
    private void createColUniqueIndexWithoutCheck(int uniqueCol) {
        this.uniqueCol = uniqueCol;
        List<T> uniqueColData = this.getColElements(uniqueCol);
        this.uniqueColMap = new HashMap<T, Integer>();
        // Rows are walked top to bottom and each put overwrites, so a repeated value maps to its
        // last row: for column values [a, b, a] the map becomes a→3, b→2.
        for (int i = 0; i < rowSize; i++) {
            uniqueColMap.put(uniqueColData.get(i), i + 1);
        }
    }
    
    /**
     * Sizes the matrix from arr.length rows and arr[0].length columns, then copies every cell
     * through setElement so both views, and any index kept by an unchanged size, are updated. An
     * empty outer array throws ArrayIndexOutOfBoundsException at arr[0], and a row shorter than
     * the first throws the same during the copy. Returns this for chaining.
     */
    @Override
    public ArrayMatrix<T> fromArray(T[][] arr) {
        if (arr == null) {
            return null;
        }
        this.assignSize(arr.length, arr[0].length);
        
        for (int i = 1; i <= getRowSize(); i++) {
            for (int j = 1; j <= getColSize(); j++) {
                this.setElement(i, j, arr[i - 1][j - 1]);
            }
        }
        
        return this;

    }
    
    /**
     * Reads from rowsTable only; indices are 1-based, so getElement(1, 1) is
     * rowsTable.get(0).get(0), and anything outside 1..rowSize or 1..colSize throws
     * IllegalArgumentException.
     */
    @Override
    public T getElement(int row, int col) {
        if (row <= 0 || col <= 0 || row > rowSize || col > colSize) {
            throw new IllegalArgumentException();
        }
        
        return rowsTable.get(row - 1).get(col - 1);
    }

    @Override
    public void setElement(int row, int col, T value) {
        if (row <= 0 || col <= 0 || row > rowSize || col > colSize) {
            throw new IllegalArgumentException();
        }
        // The index entry for the old value must be removed before the row list is written,
        // because getElement returns the old value only until then.
        if (col == uniqueCol) {
            this.uniqueColMap.remove(getElement(row, col));
            this.uniqueColMap.put(value, row);
        }
        // Writing both views makes rowsTable and colsTable hold the same reference for this cell,
        // replacing the separate placeholders that assignSize(int, int) leaves.
        this.rowsTable.get(row - 1).set(col - 1, value);
        this.colsTable.get(col - 1).set(row - 1, value);
        
    }

    /**
     * Returns to the empty state with fresh empty tables, a 0 by 0 size and no unique index;
     * assignSize, deleteRow and deleteCol rely on it.
     */
    @Override
    public void clear() {
        this.rowSize = 0;
        this.colSize = 0;
        rowsTable = new ArrayList<ArrayList<T>>();
        colsTable = new ArrayList<ArrayList<T>>();
        
        this.uniqueCol = -1;
        this.uniqueColMap = null;
    }

    @Override
    public ArrayMatrix<T> assignSize(int row, int col) {
        if (row <= 0 || col <= 0) {
            throw new IllegalArgumentException();
        }
        
        // A sized matrix given other sizes is cleared first, dropping its cells and any unique
        // index; with the same sizes it keeps both. Cells are filled with separate placeholder
        // Objects in the row table and in the column table, so the two views share nothing until
        // setElement writes a value. For example, assignSize(2, 3) builds 2 row lists of 3 and 3
        // column lists of 2.
        if (this.rowSize != row || this.colSize != col) {
            this.clear();
        }
        if (this.rowSize == 0 && this.colSize == 0) {
            this.rowsTable = new ArrayList<ArrayList<T>>(row);
            this.colsTable = new ArrayList<ArrayList<T>>(col);
            for (int i = 0; i < row; i++) {
                ArrayList<T> rowTmp = new ArrayList<T>(col);
                for (int j = 0; j < col; j++) {
                    // The unchecked cast succeeds because T is erased at runtime; a caller that
                    // reads an unset cell as its concrete type can get a ClassCastException at
                    // that point.
                    rowTmp.add((T) new Object());
                }
                rowsTable.add(rowTmp);
                
            }

            for (int j = 0; j < col; j++) {
                ArrayList<T> colTmp = new ArrayList<T>(row);
                for (int i = 0; i < row; i++) {
                    colTmp.add((T) new Object());
                }
                colsTable.add(colTmp);
            }


        }
        
        rowSize = row;
        colSize = col;
        return this;
    }

    /**
     * Returns the live column list, not a copy, so changes made through it reach colsTable but not
     * rowsTable or the unique index.
     */
    @Override
    public List<T> getColElements(int col) {
        if (col <= 0 || col > this.colSize) {
            throw new IllegalArgumentException();
            
        }
        
        return colsTable.get(col - 1);
    }

    /**
     * colList must hold exactly rowSize values, top to bottom. For the indexed column the map is
     * rebuilt from colList alone, dropping the old values. Row lists are updated in place and the
     * column is replaced by a copy, so later changes to colList do not reach the matrix.
     */
    @Override
    public void setColElements(int col, Collection<T> colList) {
        if (col <= 0 || col > this.colSize) {
            throw new IllegalArgumentException();
        }
        if (colList.size() != this.rowSize) {
            throw new IllegalArgumentException("colList must be the same dimension as internal matrix");
        }
        
        if (col == uniqueCol) {
            this.uniqueColMap = new HashMap<>();
            int rowIndex = 1;
            for (T t : colList) {
                this.uniqueColMap.put(t, rowIndex++);
            }
        }
        
        int rowIndex = 0;
        Iterator<T> iter = colList.iterator();
        T element;
        while (iter.hasNext()) {
            element = iter.next();
            this.rowsTable.get(rowIndex++).set(col - 1, element);
        }
        this.colsTable.set(col - 1, new ArrayList<>(colList));
    }
    
    /**
     * Returns the live row list; appendCol depends on this, adding each new column value straight
     * into the list returned here.
     */
    @Override
    public List<T> getRowElements(int row) {
        if (row <= 0 || row > this.rowSize) {
            throw new IllegalArgumentException();
        }
        
        return rowsTable.get(row - 1);
    }
    
    /**
     * rowList must hold exactly colSize values, left to right; the row is stored as a copy of it.
     */
    @Override
    public void setRowElements(int row, Collection<T> rowList) {
        if (row <= 0 || row > this.rowSize) {
            throw new IllegalArgumentException();
        }
        if (rowList.size() != this.colSize) {
            throw new IllegalArgumentException("colList must be the same dimension as internal matrix");
        }
        
        
        int colIndex = 0;
        Iterator<T> iter = rowList.iterator();
        T element;
        while (iter.hasNext()) {
            element = iter.next();
            // getElement still sees the old cell here because the row list is replaced only after
            // this loop; replacing it first would remove the new value's key instead of the old
            // one.
            if (colIndex + 1 == uniqueCol) {
                this.uniqueColMap.remove(getElement(row, colIndex + 1));
                this.uniqueColMap.put(element, row);
            }
            
            
            this.colsTable.get(colIndex++).set(row - 1, element);
        }
        this.rowsTable.set(row - 1, new ArrayList<>(rowList));
    }
    
    /**
     * Returns the 1-based row of the first cell equal to val, or -1. For the indexed column the
     * row comes from a single map lookup. Other columns are scanned top to bottom with val.equals,
     * so a null val throws NullPointerException on the first cell.
     */
    @Override
    public int findFirstOccurrenceInCol(int col, T val) {
        if (col <= 0 || col > this.colSize) {
            throw new IllegalArgumentException();
        }
        if (this.rowSize == 0) {
            throw new RuntimeException("rowSize = 0");
        }
        
        if (col == uniqueCol) {
            if (this.uniqueColMap.containsKey(val)) {
                return uniqueColMap.get(val);
            } else {
                return -1;
            }
        }
        
        List<T> colElements = getColElements(col);
        int row = 1;
        for (T colElement : colElements) {
            if (val.equals(colElement)) {
                return row;
            }
            row++;
        }
        return -1;
    }
    
    /**
     * For the indexed column the result has at most one row, taken from the map; otherwise every
     * row whose cell equals val is listed in ascending order, and an empty list means no match.
     */
    @Override
    public List<Integer> findAllOccurrencesInCol(int col, T val) {
        if (col <= 0 || col > this.colSize) {
            throw new IllegalArgumentException();
        }
        
        if (this.rowSize == 0) {
            throw new RuntimeException("rowSize = 0");
        }
        
        List<Integer> findResults = new ArrayList<>();
        if (col == uniqueCol) {
            int findResult = this.findFirstOccurrenceInCol(col, val);
            if (findResult != -1) {
                findResults.add(findResult);
            }
            return findResults;
        }
        
        List<T> colElements = getColElements(col);
        int row = 1;
        for (T colElement : colElements) {
            if (val.equals(colElement)) {
                findResults.add(row);
            }
            row++;
        }
        
        return findResults;
    }
    
    /**
     * Pattern.matches needs the whole toString of the cell to match, so "a.*" matches "abc" but
     * not "xabc". The unique index is not used here, and a null cell throws NullPointerException.
     */
    @Override
    public List<Integer> findAllMatchesInCol(int col, String regEx) {
        if (col <= 0 || col > this.colSize) {
            throw new IllegalArgumentException();
        }
        
        if (this.rowSize == 0) {
            throw new RuntimeException("rowSize = 0");
        }
        
        List<Integer> findResults = new ArrayList<>();
        
        List<T> colElements = getColElements(col);
        int row = 1;
        for (T colElement : colElements) {
            if (Pattern.matches(regEx, colElement.toString())) {
                findResults.add(row);
            }
            row++;
        }
        
        return findResults;
    }

    /**
     * Scans the row left to right with val.equals and returns the 1-based column of the first
     * match, or -1; rows have no index.
     */
    @Override
    public int findFirstOccurrenceInRow(int row, T val) {
        if (row <= 0 || row > rowSize) {
            throw new IllegalArgumentException();
        }
        
        if (this.rowSize == 0) {
            throw new RuntimeException("colSize = 0");
        }
        
        List<T> rowElements = getRowElements(row);
        int col = 1;
        for (T rowElement : rowElements) {
            if (val.equals(rowElement)) {
                return col;
            }
            col++;
        }
        return -1;
    }

    /**
     * Lists every matching 1-based column in ascending order: for row [x, y, x] and val x the
     * result is [1, 3].
     */
    @Override
    public List<Integer> findAllOccurrencesInRow(int row, T val) {
        if (row <= 0 || row > rowSize) {
            throw new IllegalArgumentException();
        }
        
        if (this.rowSize == 0) {
            throw new RuntimeException("colSize = 0");
        }
        
        List<Integer> findResults = new ArrayList<>();
        
        List<T> rowElements = getRowElements(row);
        int col = 1;
        for (T rowElement : rowElements) {
            if (val.equals(rowElement)) {
                findResults.add(col);
            }
            col++;
        }
        
        return findResults;
    }
    
    /**
     * A null or empty collection is ignored. On an empty matrix the first row fixes colSize to its
     * size, and each of its values starts one column list. After that every row must have exactly
     * colSize values or IllegalArgumentException is thrown. The row is stored as a copy.
     */
    @Override
    public void appendRow(Collection<T> listRow) {
        if (listRow == null || listRow.isEmpty()) {
            return;
        }
        if (this.isEmpty()) {
            // if this is an empty matrix
            // initialize
            colsTable = new ArrayList<ArrayList<T>>();
            rowsTable = new ArrayList<ArrayList<T>>();
            
            this.rowsTable.add(new ArrayList(listRow));
            this.rowSize = 1;
            this.colSize = listRow.size();
            
            colsTable = new ArrayList<ArrayList<T>>();
            for (T t : listRow) {
                ArrayList<T> colTmp = new ArrayList<>();
                colTmp.add(t);
                colsTable.add(colTmp);
            }
            
        } else {
            if (this.colSize == listRow.size()) {
                // do append
                this.rowsTable.add(new ArrayList<>(listRow));
                // rowSize grows before the loop so the index entry records the new row's 1-based
                // number: appending to a 2-row matrix maps the value to 3.
                this.rowSize++;
                
                int colIndex = 0;
                for (T t : listRow) {
                    if (colIndex + 1 == this.uniqueCol) {
                        this.uniqueColMap.put(t, this.rowSize);
                    }
                    this.colsTable.get(colIndex++).add(t);
                }
                
            } else {
                throw new IllegalArgumentException("row added must be the same dimension as internal matrix");
            }
        }
        
    }

    /**
     * Mirrors appendRow for columns: null or empty input is ignored, the first column on an empty
     * matrix fixes rowSize, and later columns need exactly rowSize values. The index needs no
     * update, since the new column lands at colSize + 1, past any indexed column.
     */
    @Override
    public void appendCol(Collection<T> listCol) {
        if (listCol == null || listCol.isEmpty()) {
            return;
        }
        if (this.isEmpty()) {
            // if this is an empty matrix
            // initialize
            colsTable = new ArrayList<ArrayList<T>>();
            rowsTable = new ArrayList<ArrayList<T>>();
            
            this.colsTable.add(new ArrayList(listCol));
            int row = 0;
            Iterator<T> it = listCol.iterator();
            while (it.hasNext()) {
                T colElement = it.next();
                ArrayList<T> tmpList = new ArrayList<T>();
                tmpList.add(colElement);
                this.rowsTable.add(tmpList);
                row++;
            }
            this.rowSize = row;
            this.colSize = 1;
            
        } else {
            if (this.rowSize == listCol.size()) {
                // do append!
                this.colsTable.add(new ArrayList(listCol));
                
                int row = 1;
                Iterator<T> it = listCol.iterator();
                while (it.hasNext()) {
                    T colElement = it.next();
                    // Each row grows by one cell in step with the new column because
                    // getRowElements hands back the live row list.
                    this.getRowElements(row++).add(colElement);
                }
                this.colSize++;
               
            } else {
                throw new IllegalArgumentException("col added must be the same dimension as internal matrix");
            }
        }
        
    }

    /**
     * Both sizes zero is the state of a fresh instance and of a matrix after clear.
     */
    @Override
    public boolean isEmpty() {
        if (this.colSize == 0 && this.rowSize == 0) {
            return true;
        }
        
        return false;
    }

    /**
     * Each cell gets its own elementClass.newInstance(), which needs an accessible no-arg
     * constructor. The column table holds the same instances as the row table. A sized matrix
     * given other sizes is cleared first, as in assignSize(int, int).
     */
    @Override
    public void assignSize(int row, int col, Class<T> elementClass) throws InstantiationException, IllegalAccessException {
        if (row <= 0 || col <= 0) {
            throw new IllegalArgumentException();
        }
        
        if (this.rowSize != row || this.colSize != col) {
            this.clear();
        }
        if (this.rowSize == 0 && this.colSize == 0) {
            this.rowsTable = new ArrayList<ArrayList<T>>(row);
            this.colsTable = new ArrayList<ArrayList<T>>(col);
            for (int i = 0; i < row; i++) {
                ArrayList<T> rowTmp = new ArrayList<T>(col);
                for (int j = 0; j < col; j++) {
                    rowTmp.add(elementClass.newInstance());
                }
                rowsTable.add(rowTmp);
                
            }

            for (int j = 0; j < col; j++) {
                ArrayList<T> colTmp = new ArrayList<T>(row);
                for (int i = 0; i < row; i++) {
                    colTmp.add(rowsTable.get(i).get(j));
                }
                colsTable.add(colTmp);
            }


        }
        
        rowSize = row;
        colSize = col;
        
    }

    @Override
    public int getRowSize() {
        return this.rowSize;
    }

    @Override
    public int getColSize() {
        return this.colSize;
    }

    /**
     * Returns the live map, which may be null when no index exists or empty after a deletion
     * removed it.
     */
    public Map<T,Integer> getUniqueColMap() {
        return uniqueColMap;
    }
    
    /**
     * Cells are tab-separated and rows newline-separated, with no trailing newline: [[1, 2], [3,
     * 4]] prints as 1\t2\n3\t4, and an empty matrix prints as an empty string.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        for (int i = 1; i <= this.getRowSize(); i++) {
            for (int j = 1; j <= this.getColSize(); j++) {
                sb.append(this.getElement(i, j));
                if (j != this.getColSize()) {
                    sb.append("\t");
                }
            }
            if (i != this.getRowSize()) {
                sb.append("\n");
            }
        }
        
        return sb.toString();
    }
    
    /**
     * Appends each row to a new matrix, so row and column lists are new but the cells are shared
     * with this one. The copy has no unique index, since appendRow records values only for an
     * already indexed column.
     */
    @Override
    public Object clone() {
        ArrayMatrix<T> matrix = new ArrayMatrix<>();
        for (int i = 1; i <= this.getRowSize(); i++) {
            matrix.appendRow(this.getRowElements(i));
        }
        
        return matrix;
    }
    
    /**
     * Removes the row and the matching position in every column, moving later rows up by one.
     * Deleting the only row clears the matrix. Otherwise an existing index is rebuilt because row
     * numbers below the deleted row changed: with x mapped to 3, deleting row 1 maps x to 2.
     */
    @Override
    public void deleteRow(int row) {
        if (row <= 0 || row > this.rowSize) {
            throw new IllegalArgumentException("delete row does not exist");
        }
        // remove row
        this.rowsTable.remove(row - 1);
        // remove element in each col
        for (List<T> colList : this.colsTable) {
            colList.remove(row - 1);
        }
        // decrease rowSize
        this.rowSize --;
        if (this.rowSize == 0) {
            // all elements have been deleted!
            this.clear();
        }
        
        // update uniqueColMap
        // init if is empty
        if (this.isEmpty()) {
            this.uniqueCol = -1;
            this.uniqueColMap = new HashMap<>();
        } else if (this.uniqueCol != -1) {
            // create again
            createColUniqueIndexWithoutCheck(this.uniqueCol);
        }
    }
    
    /**
     * Removes the column and that position from every row, shifting later columns left. Deleting
     * the last column clears the matrix. Deleting the indexed column drops the index, while an
     * index on a later column keeps its map, since row numbers do not change.
     */
    @Override
    public void deleteCol(int col) {
        if (col <= 0 || col > this.colSize) {
            throw new IllegalArgumentException("delete col does not exist");
        }
        // remove col
        this.colsTable.remove(col - 1);
        // remove element in each row
        for (List<T> rowList : this.rowsTable) {
            rowList.remove(col - 1);
        }
        // decrease colSize
        this.colSize --;
        if (this.colSize == 0) {
            // all elements have been deleted!
            this.clear();
        }
        
        // init if empty
        if (this.isEmpty() || this.uniqueCol == col) {
            this.uniqueCol = -1;
            this.uniqueColMap = new HashMap<>();
        } else if (this.uniqueCol > col) {
            // The indexed column moves one place left.
            this.uniqueCol--;
        }
    }
    
    /**
     * Returns the first 1-based row where, for each j, the cell in column cols.get(j) equals
     * vals.get(j). For rows [a, 1], [b, 2], [a, 2] with cols [1, 2] and vals [a, 2] the result is
     * 3. The unique index is not used, and a null cell throws NullPointerException.
     */
    @Override
    public int findFirstOccurrenceInCol(List<Integer> cols, List<T> vals) {
        if(this.rowSize == 0) {
            throw new RuntimeException("rowSize = 0");
        }
        if(cols == null || vals == null ||cols.isEmpty() || vals.isEmpty()) {
            throw new RuntimeException("param cols and vals should not be null nor empty");
        }
        if(cols.size()!=vals.size()) {
            throw new RuntimeException("param cols and param vals dimension unmatched");
        }
        for(Integer col:cols) {
            if(col <= 0 || col > this.colSize) {
                throw new IllegalArgumentException("cols may exceed matrix dimension");
            }
        }
        for(int i=1; i<=this.getRowSize();i++) {
            boolean rowCheckResult = true;
            // Every pair is checked even after a mismatch; the row counts only when none failed.
            for(int j=0;j<cols.size();j++) {
                if(!this.getElement(i, cols.get(j)).equals(vals.get(j))) {
                    rowCheckResult = false;
                }
            }
            if(rowCheckResult) {
                return i;
            }
        }
        
        
        return -1;
    }

    /**
     * Collects every row that matches all column and value pairs, in ascending order: for rows [a,
     * 1], [b, 2], [a, 1] with cols [1, 2] and vals [a, 1] the result is [1, 3].
     */
    @Override
    public List<Integer> findAllOccurrencesInCol(List<Integer> cols, List<T> vals) {
        if(this.rowSize == 0) {
            throw new RuntimeException("rowSize = 0");
        }
        if(cols == null || vals == null ||cols.isEmpty() || vals.isEmpty()) {
            throw new RuntimeException("param cols and vals should not be null nor empty");
        }
        if(cols.size()!=vals.size()) {
            throw new RuntimeException("param cols and param vals dimension unmatched");
        }
        for(Integer col:cols) {
            if(col <= 0 || col > this.colSize) {
                throw new IllegalArgumentException("cols may exceed matrix dimension");
            }
        }
        
        List<Integer> result = new ArrayList<>();
        
        for(int i=1; i<=this.getRowSize();i++) {
            boolean rowCheckResult = true;
            int j=0;
            while(j<cols.size()) {
                if(!this.getElement(i, cols.get(j)).equals(vals.get(j))) {
                    rowCheckResult = false;
                }
                j++;
                
            }
            if(rowCheckResult) {
                result.add(i);
            }
        }
        
        return result;
    }
    
    /**
     * Keeps the first row of each group of rows equal in all given columns and deletes the rest,
     * so surviving rows keep their order. For column 1 values [a, b, a, a] and cols [1], rows 3
     * and 4 are deleted, leaving [a, b].
     */
    @Override
    public void uniqueRows(List<Integer> cols) {
        if(this.rowSize == 0) {
            throw new RuntimeException("rowSize = 0");
        }
        if(cols == null ||cols.isEmpty()) {
            throw new RuntimeException("param cols should not be null nor empty");
        }
        for(Integer col:cols) {
            if(col <= 0 || col > this.colSize) {
                throw new IllegalArgumentException("cols may exceed matrix dimension");
            }
        }
        
        for(int i=1; i<=this.getRowSize();i++) {
            int j = i + 1;
            while (j <= this.getRowSize()) {
                boolean rowCheckResult = true;
                int k = 0;
                while(k<cols.size()) {
                    if(!this.getElement(i, cols.get(k)).equals(this.getElement(j, cols.get(k)))) {
                        rowCheckResult = false;
                    }
                    k++;
                    
                }
                
                // After deleteRow the next candidate has moved into position j, so j advances only
                // when nothing was deleted, and getRowSize is re-read because it shrinks. Each
                // deletion also rebuilds any unique index.
                if(rowCheckResult) {
                    // delete row j
                    this.deleteRow(j);
                }  else {
                    j ++;
                }
                
                
            }
            
        }
    }
    
    /**
     * Afterwards createColUniqueIndex accepts any column, and lookups on the old column fall back
     * to scanning.
     */
    @Override
    public void dropColUniqueIndex() {
        this.uniqueCol = -1;
        this.uniqueColMap = null;
    }

    /**
     * Each new cell is clazz.newInstance(), or a plain Object when that throws
     * InstantiationException or IllegalAccessException. On an empty matrix colSize is 0, so each
     * generated row is empty, appendRow ignores it and nothing is added.
     */
    @Override
    public void appendEmptyRows(int rowsNumAppended, Class<T> clazz) {
        for (int n = 0; n < rowsNumAppended; n++) {
            ArrayList<T> rowTmp = new ArrayList<T>(colSize);

            for (int j = 1; j <= this.colSize; j++) {
                try {
                    rowTmp.add(clazz.newInstance());
                } catch (InstantiationException | IllegalAccessException e) {
                    rowTmp.add((T) new Object());
                }
            }

            this.appendRow(rowTmp);
        }

    }

    /**
     * Each new column has rowSize cells built as in appendEmptyRows. On an empty matrix the
     * columns are empty, so appendCol ignores them and nothing is added.
     */
    @Override
    public void appendEmptyCols(int colsNumAppended, Class<T> clazz) {
        for (int n = 0; n < colsNumAppended; n++) {
            ArrayList<T> colTmp = new ArrayList<T>(rowSize);

            for (int j = 1; j <= this.rowSize; j++) {
                try {
                    colTmp.add(clazz.newInstance());
                } catch (InstantiationException | IllegalAccessException e) {
                    colTmp.add((T) new Object());
                }
            }

            this.appendCol(colTmp);
        }

    }

    /**
     * Appends each row of otherMatrix through appendRow, which copies the row lists but shares the
     * cells. An empty otherMatrix changes nothing, and an empty matrix takes its width from the
     * first appended row.
     */
    @Override
    public void verticalConcat(Matrix<T> otherMatrix) {
        // add otherMatrix to the bottom of this matrix
        if (otherMatrix.isEmpty()) {
            return;
        }

        if (!this.isEmpty() && this.colSize != otherMatrix.getColSize()) {
            throw new IllegalArgumentException("two matrixes must have the same col dimension");
        }

        for (int i = 1; i <= otherMatrix.getRowSize(); i++) {
            this.appendRow(otherMatrix.getRowElements(i));
        }

    }

    /**
     * Appends each column of otherMatrix through appendCol. The row counts must match unless this
     * matrix is empty, in which case the first appended column sets rowSize.
     */
    @Override
    public void horizontalConcat(Matrix<T> otherMatrix) {
        // add otherMatrix to the right of this matrix
        if (otherMatrix.isEmpty()) {
            return;
        }

        if (!this.isEmpty() && this.rowSize != otherMatrix.getRowSize()) {
            throw new IllegalArgumentException("two matrixes must have the same row dimension");
        }

        for (int j = 1; j <= otherMatrix.getColSize(); j++) {

            this.appendCol(otherMatrix.getColElements(j));
        }

    }

}
