/*
 * Stores a grid of generic cells addressed from 1, keeping each value both in a list of rows and
 * in a list of columns, so a whole row or column can be read directly; setters, appends and
 * deletes write to both sides. An optional index on one column maps each value to its row number,
 * so lookups in that column skip the linear scan. The setters, appends and deletes that touch the
 * indexed column or shift row numbers update or rebuild that map. Finders return 1-based
 * positions, or -1 or an empty list when nothing matches. Concatenation, empty-row padding and
 * duplicate removal are built on appendRow, appendCol and deleteRow.
 */
package gyw.matrix.basicMatrix;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class LinkedMatrix<T> implements Matrix<T>,Cloneable{

	/**
	 * Row-major copy: rowsTable.get(r-1).get(c-1) holds cell (r,c); getElement, getRowElements and
	 * the multi-column finders read from here.
	 */
	protected LinkedList<LinkedList<T>> rowsTable;
	/**
	 * Column-major copy: colsTable.get(c-1).get(r-1) holds cell (r,c); getColElements and the
	 * single-column finders read from here, so every write must reach both tables.
	 */
	protected LinkedList<LinkedList<T>> colsTable;

	/**
	 * Counts of rows and columns; both zero is what isEmpty treats as an empty matrix.
	 */
	protected int rowSize;
	protected int colSize;

	/**
	 * 1-based number of the indexed column, or -1 when no column has a unique index.
	 */
	protected int uniqueCol ;
	/**
	 * Value-to-row map for uniqueCol; it is null after clear or dropColUniqueIndex and is only
	 * read when uniqueCol is not -1.
	 */
	protected Map<T,Integer> uniqueColMap;
	
	public LinkedMatrix()
	{
		rowSize=0;
		colSize=0;
		uniqueCol=-1;
		rowsTable=new LinkedList<LinkedList<T>>();
		colsTable=new LinkedList<LinkedList<T>>();
		uniqueColMap=null;	
	}

	@Override
	public T getElement(int row, int col) {
		// Positions are 1-based, so 0 and anything past the current size are rejected before the
		// -1 conversion.
		if(row<=0||col<=0||row>rowSize||col>colSize)
			throw new IllegalArgumentException();
		return rowsTable.get(row-1).get(col-1);
	}


	@Override
	public void setElement(int row, int col, T value) {
		if(row<=0||col<=0||row>rowSize||col>colSize)
			throw new IllegalArgumentException();
		// The old key is removed before either table is written, because getElement still returns
		// the value being replaced at this point.
		if(col==uniqueCol)
		{
			uniqueColMap.remove(this.getElement(row, col));
			uniqueColMap.put(value, row);
		}
		rowsTable.get(row-1).set(col-1, value);
		colsTable.get(col-1).set(row-1, value);
	}

	@Override
	public void clear() {
		rowSize=0;
		colSize=0;
		uniqueCol=-1;
		rowsTable=new LinkedList<LinkedList<T>>();
		colsTable=new LinkedList<LinkedList<T>>();
		uniqueColMap=null;	

	}


	@Override
	public LinkedMatrix<T> assignSize(int row, int col) {
		if(row<=0||col<=0)
			throw new IllegalArgumentException();

		// A non-empty matrix given other sizes is cleared first, dropping its cells and any unique
		// index; with the same sizes it keeps both.
		if(rowSize!=row||colSize!=col)
			clear();
		if(rowSize==0&&colSize==0)//if matrix is empty
		{
			rowsTable=new LinkedList<LinkedList<T>>();//row*col
			colsTable=new LinkedList<LinkedList<T>>();//col*row

			for(int i=0;i<row;i++)
			{
				LinkedList<T> rowTmp=new LinkedList<T>();
				for(int j=0;j<col;j++)
				{
					rowTmp.add((T) new Object());
				}
				rowsTable.add(rowTmp);
			}

			for(int j=0;j<col;j++)
			{
				LinkedList<T> colTmp=new LinkedList<T>();
				for(int i=0;i<row;i++)
				{
					colTmp.add((T) new Object());
				}
				colsTable.add(colTmp);
			}
		}
		rowSize=row;
		colSize=col;
		return this;
	}
	
	@Override
	public List<T> getColElements(int col)
	{
		// Returns the stored column list itself, not a copy.
		if(col<=0||col>colSize)
			throw new IllegalArgumentException();
		return colsTable.get(col-1);
	}
	@Override
	public void setColElements(int col, Collection<T> colList)
	{
		if(col<=0||col>colSize)
			throw new IllegalArgumentException();
		if(colList.size()!=rowSize)
			throw new IllegalArgumentException("colList must be the same dimension as internal matrix");

		// Replacing the whole indexed column rebuilds the map from scratch, numbering rows from 1
		// in iteration order.
		if(col==uniqueCol)
		{
			uniqueColMap=new HashMap<T,Integer>();
			int rowIndex=1;
			for(T t:colList)
			{
				uniqueColMap.put(t, rowIndex++);
			}
		}
		
		int rowIndex=0;
		Iterator<T> iter=colList.iterator();
		while(iter.hasNext())
		{
			T element=iter.next();
			// The rows are patched one cell at a time, while the column is swapped below for a new
			// list copied from colList.
			rowsTable.get(rowIndex++).set(col-1, element);
		}
		
		colsTable.set(col-1, new LinkedList<T>(colList));
	}
	
	@Override
	public List<T> getRowElements(int row)
	{
		if(row<=0||row>rowSize)
			throw new IllegalArgumentException();
		// Returns the stored row list itself, so changes to it show in rowsTable; appendCol
		// depends on this.
		return rowsTable.get(row-1);
	}
	@Override
	public void setRowElements(int row, Collection<T> rowList)
	{
		if(row<=0||row>rowSize)
			throw new IllegalArgumentException();
		if(rowList.size()!=colSize)
			throw new IllegalArgumentException("colList must be the same dimension as internal matrix");
		int colIndex=0;
		Iterator<T> iter=rowList.iterator();
		while(iter.hasNext())
		{
			T element=iter.next();

			// colIndex is 0-based while uniqueCol is 1-based, hence the +1; rowsTable is replaced
			// only after the loop, so getElement still yields the old value to unmap.
			if(colIndex+1==uniqueCol)
			{
				uniqueColMap.remove(this.getElement(row, colIndex+1));
				uniqueColMap.put(element, row);
			}
			colsTable.get(colIndex++).set(row-1, element);
		}
		rowsTable.set(row-1, new LinkedList<T>(rowList));
	}

	@Override
	public int findFirstOccurrenceInCol(int col, T val) {
		if(col<=0||col>colSize)
			throw new IllegalArgumentException();
		if(rowSize==0)
			throw new RuntimeException("rowSize = 0");
			
		
		// For the indexed column the answer comes from the hash map instead of a scan; otherwise
		// val.equals is called, so val must not be null.
		if(col==uniqueCol)
		{
			if(uniqueColMap.containsKey(val))
				return uniqueColMap.get(val);
			else
				return -1;
		}
		
		List<T> colElements=getColElements(col);
		
		int  row=1;
		for(T colElement: colElements){
			if(val.equals(colElement))
			{
				return row;
			}
			row++;
		}
		
		return -1;
	}

	/**
	 * 在col寻找属于vals的第一个元素，cols与vals关联，可以查询val
	 * @param cols
	 * @param vals
	 * @return
	 */
	@Override
	public int findFirstOccurrenceInCol( List<Integer> cols, List<T> vals) {
		if(rowSize==0)
			throw new RuntimeException("rowSize = 0");
		if(cols==null||vals==null||cols.isEmpty()||vals.isEmpty())
			throw new RuntimeException("param cols and vals should not be null nor empty");
		if(cols.size()!=vals.size())
			throw new RuntimeException("param cols and param vals dimension unmatched");
		for(Integer col:cols)
		{
			if(col<=0||col>colSize)
				throw new IllegalArgumentException("cols may exceed matrix dimension");
		}

		// A row matches when each cell in cols.get(j) equals vals.get(j); the lowest one is returned.
		for(int i=1;i<=rowSize;i++)
		{
			boolean rowCheckResult=true;
			for(int j=0;j<cols.size();j++)
			{
				// Every listed column is compared even after a mismatch; e.g. cols [2,3] and vals
				// ["a","x"] select the first row whose column 2 equals "a" and column 3 equals
				// "x".
				if(!this.getElement(i, cols.get(j)).equals(vals.get(j)))
					rowCheckResult=false;
			}
			if(rowCheckResult)
				return i;
		}
		return -1;
	}
	
	@Override
	public List<Integer> findAllOccurrencesInCol( int col, T val) {
		if(col<=0||col>colSize)
			throw new IllegalArgumentException();
		if(rowSize==0)
			throw new RuntimeException("rowSize = 0");
		
		List<Integer> findResults=new ArrayList<Integer>();
		
		// The indexed column holds each value at most once in the map, so the single lookup gives
		// the full answer.
		if(col==uniqueCol)
		{
			int findResult=findFirstOccurrenceInCol(  col, val);
			if(findResult!=-1)
				findResults.add(findResult);
			return findResults;
		}
		
		List<T> colElements=getColElements(col);
		
		int  row=1;
		for(T colElement: colElements){
			if(val.equals(colElement))
			{
				findResults.add(row);
			}
			row++;
		}
		
		
		return findResults;
	}
	
	/**
	 * 在col寻找属于vals的所有元素，cols与vals关联，可以查询val
	 * @param cols
	 * @param vals
	 * @return
	 */
	@Override
	public List<Integer> findAllOccurrencesInCol( List<Integer> cols, List<T> vals) {
		if(rowSize==0)
			throw new RuntimeException("rowSize = 0");
		if(cols==null||vals==null||cols.isEmpty()||vals.isEmpty())
			throw new RuntimeException("param cols and vals should not be null nor empty");
		if(cols.size()!=vals.size())
			throw new RuntimeException("param cols and param vals dimension unmatched");
		for(Integer col:cols)
		{
			if(col<=0||col>colSize)
				throw new IllegalArgumentException("cols may exceed matrix dimension");
		}

		List<Integer> findResults=new ArrayList<Integer>();
		for(int i=1;i<=rowSize;i++)
		{
			boolean rowCheckResult=true;
			for(int j=0;j<cols.size();j++)
			{
				if(!this.getElement(i, cols.get(j)).equals(vals.get(j)))
					rowCheckResult=false;
			}
			if(rowCheckResult)
				findResults.add(i);
		}
		return findResults;
	}
	
	
	@Override
	public List<Integer> findAllMatchesInCol(int col, String regEx) {
		if(col<=0||col>colSize)
			throw new IllegalArgumentException();
		if(rowSize==0)
			throw new RuntimeException("rowSize = 0");
		List<Integer> findResults=new ArrayList<Integer>();
		List<T> colElements=getColElements(col);
		
		int  row=1;
		for(T colElement: colElements){
			// Pattern.matches needs the whole toString to match: "a.*" matches "abc" but not
			// "xabc". The regex is compiled anew for each cell.
			if(Pattern.matches(regEx, colElement.toString()))
			{
				findResults.add(row);
			}
			row++;
		}
		return findResults;
		
	}
	

	@Override
	public int findFirstOccurrenceInRow(int row, T val) {
		if(row<=0||row>rowSize)
			throw new IllegalArgumentException();
		if(rowSize==0)
			throw new RuntimeException("colSize = 0");

		List<T> rowElements=getRowElements(row);

		int col=1;
		for(T rowElement: rowElements){
			if(val.equals(rowElement))
			{
				return col;
			}
			col++;
		}

		return -1;
	}

	@Override
	public List<Integer> findAllOccurrencesInRow(int row, T val) {
		if(row<=0||row>rowSize)
			throw new IllegalArgumentException();
		if(rowSize==0)
			throw new RuntimeException("colSize = 0");

		List<Integer> findResults=new ArrayList<Integer>();

		List<T> rowElements=getRowElements(row);

		int col=1;
		for(T rowElement: rowElements){
			if(val.equals(rowElement))
			{
				findResults.add(col);
			}
			col++;
		}

		return findResults;
	}

	@Override
	public void appendRow(Collection<T> listRow) {//从1开始

		// A null or empty row is ignored, leaving sizes unchanged.
		if(listRow==null||listRow.isEmpty())
			return;
		
		if(isEmpty())
		{
			// On an empty matrix the first row fixes the width, and each of its values starts its
			// own one-element column.
			rowsTable.add(new LinkedList<T>(listRow));
			rowSize=1;
			colSize=listRow.size();
			colsTable=new LinkedList<LinkedList<T>>();
			Iterator<T> it=listRow.iterator();
			while(it.hasNext())
			{

				T colElement=it.next();
				LinkedList<T> colTmp=new LinkedList<T>();
				colTmp.add(colElement);
				colsTable.add(colTmp);
			}
			
		}
		else{
			if(colSize!=listRow.size())
				throw new IllegalArgumentException("row added must be the same dimension as internal matrix");
			rowsTable.add(new LinkedList<T>(listRow));
			rowSize++;
			int colIndex=0;
			for(T t:listRow)
			{
				if(colIndex+1==uniqueCol)//如果已经有唯一列索引
				{
					// rowSize has already been incremented, so with 3 rows the new value maps to
					// row 4.
					uniqueColMap.put(t, rowSize);
				}

				colsTable.get(colIndex++).add(t);
			}
		}

	}

	@Override
	public void appendCol(Collection<T> listCol) {//从1开始
		if(listCol==null||listCol.isEmpty())
			return;
		// On an empty matrix the column fixes the height, and each value starts its own
		// one-element row.
		if(isEmpty())
		{
			colsTable.add(new LinkedList<T>(listCol));
			Iterator<T> it=listCol.iterator();
			int row=0;
			while(it.hasNext())
			{
				T colElement=it.next();
				LinkedList<T> tmpList=new LinkedList<T>();
				tmpList.add(colElement);
				rowsTable.add(tmpList);
				row++;
			}
			rowSize=row;
			colSize=1;
		}
		else{
			if(rowSize!=listCol.size())
				throw new IllegalArgumentException("col added must be the same dimension as internal matrix");
			colsTable.add(new LinkedList<T>(listCol));
			Iterator<T> it=listCol.iterator();
			int row=1;
			while(it.hasNext())
			{
				T colElement=it.next();
				List<T> rowList=this.getRowElements(row++);
				// Adding to the list from getRowElements extends the row inside rowsTable. The
				// index is untouched because the new column comes last.
				rowList.add(colElement);
			}
			colSize++;
		}
	}
	@Override
	public boolean isEmpty() {
		if(colSize==0&&rowSize==0)
			return true;
		return false;
	}
	@Override
	public LinkedMatrix<T> fromArray(T[][] arr) {
		// Only the first inner array sets the width; assignSize keeps an existing index when sizes
		// match, and setElement then keeps it current.
		if(arr==null)
			return null;
		assignSize(arr.length, arr[0].length);
		for(int i=1;i<=this.getRowSize();i++)
			for(int j=1;j<=this.getColSize();j++)
				setElement(i,j,arr[i-1][j-1]);
		return this;
	}
	@Override
	public void assignSize(int row, int col, Class<T> elementClass) throws  InstantiationException, IllegalAccessException {
		if(row<=0||col<=0)
			throw new IllegalArgumentException();

		if(rowSize!=row||colSize!=col)
			clear();
		if(rowSize==0&&colSize==0)//if matrix is empty
		{
			rowsTable=new LinkedList<LinkedList<T>>();//row*col
			colsTable=new LinkedList<LinkedList<T>>();//col*row

			for(int i=0;i<row;i++)
			{
				LinkedList<T> rowTmp=new LinkedList<T>();
				for(int j=0;j<col;j++)
				{
					rowTmp.add(elementClass.newInstance());
				}
				rowsTable.add(rowTmp);
			}

			for(int j=0;j<col;j++)
			{
				LinkedList<T> colTmp=new LinkedList<T>();
				for(int i=0;i<row;i++)
				{
					// The column table takes the row table's instances.
					colTmp.add(rowsTable.get(i).get(j));
				}
				colsTable.add(colTmp);
			}
		}
		rowSize=row;
		colSize=col;
		
	}

	@Override
	public void createColUniqueIndex(int uniqueCol) {
		if( uniqueCol<=0||uniqueCol>colSize )
			throw new IllegalArgumentException();
		if(isEmpty())
			throw new RuntimeException("Can not create col unique index on empty matrix");

		
		// Only one column can be indexed; asking again for the same column is a no-op, asking for
		// another throws.
		if(this.uniqueCol!=-1)
		{
			if( this.uniqueCol==uniqueCol)
				return;
			else
				throw new  RuntimeException("col:"+uniqueCol+" is already created as unique index col");
		}

		createColUniqueIndexWithoutCheck(uniqueCol);
	}

	/**
	 * Callers must have checked the column number. HashMap.put overwrites on duplicate values, so
	 * the later row wins: column [a,b,a] gives {a=3, b=2}.
	 */
	private void createColUniqueIndexWithoutCheck(int uniqueCol) {
		this.uniqueCol=uniqueCol;
		List<T> uniqueColData=getColElements(uniqueCol);

		uniqueColMap=new HashMap<T,Integer>();

		for(int i=0;i<rowSize;i++)
		{
			uniqueColMap.put(uniqueColData.get(i), i+1);
		}
	}	
	
	
	
	@Override
	public int getRowSize()
	{
		return rowSize;
	}
	
	@Override
	public int getColSize()
	{
		return colSize;
	}

	public Map<T, Integer> getUniqueColMap() {
		// Returns the live map, or null when no index exists.
		return uniqueColMap;
	}
	
	@Override
	public String toString()
	{
		// Cells are separated by tabs and rows by newlines, with nothing after the last row.
		StringBuffer sb=new StringBuffer();
		for(int i=1;i<=this.getRowSize();i++)
		{
			for(int j=1;j<=this.getColSize();j++)
			{
				sb.append(this.getElement(i, j));
				if(j!=this.getColSize())
					sb.append("\t");
			}
			if(i!=this.getRowSize())
				sb.append("\n");
		}
		
		return sb.toString();
		
	}

	@Override
	public Object clone() {
		// The copy is an ArrayMatrix filled through appendRow, not a LinkedMatrix, and it carries
		// no unique index.
		ArrayMatrix<T> matrix=new ArrayMatrix<T>();
		
		for(int i=1;i<=this.getRowSize();i++)
		{
			matrix.appendRow(this.getRowElements(i));
		}
		
		return matrix;
	}

	@Override
	public void uniqueRows(List<Integer> cols) {
		if(rowSize==0)
			throw new RuntimeException("rowSize = 0");
		if(cols==null||cols.isEmpty())
			throw new RuntimeException("param cols should not be null nor empty");
		for(Integer col:cols)
		{
			if(col<=0||col>colSize)
				throw new IllegalArgumentException("cols may exceed matrix dimension");
		}

		// The first row of each group that agrees on cols is kept; later ones go through deleteRow,
		// so the bounds re-read rowSize.
		for(int i=1;i<=rowSize;i++)
		{
			int j=i+1;
			// j advances only on a mismatch, because after deleteRow the next row slides into
			// position j. With column 1 holding [x,y,x,x] and cols [1], rows 3 and 4 are both
			// deleted at j=3, leaving [x,y].
			while(j<=rowSize)
			{
				boolean rowCheckResult=true;
				for(int k=0;k<cols.size();k++)
				{
					if(!this.getElement(i, cols.get(k)).equals(this.getElement(j, cols.get(k))))
						rowCheckResult=false;
				}
				if(rowCheckResult)
					deleteRow(j);
				else
					j++;
			}
		}
	}




	@Override
	public void deleteRow(int row) {
		if( row<=0||row>rowSize )
			throw new IllegalArgumentException("delete row does not exist");
		rowsTable.remove(row-1);
		for(List<T> colList:colsTable)
		{
			colList.remove(row-1);
		}
		rowSize--;
		// Removing the last row clears the matrix, so colSize also returns to 0 and isEmpty holds.
		if(rowSize==0)//if matrix is empty
		{
			clear();
		}

		
		if(isEmpty())
		{

			this.uniqueCol=-1;
			uniqueColMap=new HashMap<T,Integer>();
		}
		else
		{
			//重新生成映射表
			if(uniqueCol!=-1)
			{
				// Every row after the deleted one moves up by one, so the map is rebuilt rather
				// than patched.
				createColUniqueIndexWithoutCheck(uniqueCol);
			}
		}
		
	}

	@Override
	public void deleteCol(int col) {
		if( col<=0||col>colSize )
			throw new IllegalArgumentException("delete col does not exist");
		colsTable.remove(col-1);
		for(List<T> rowList:rowsTable)
		{
			rowList.remove(col-1);
		}
		colSize--;
		// Dropping the last column clears the matrix even if rows remained.
		if(colSize==0)
		{
			clear();
		}

		
		
		// Column numbers after the deleted one shift down, and so does uniqueCol.
		if(isEmpty()||uniqueCol==col)
		{
			this.uniqueCol=-1;
			uniqueColMap=new HashMap<T,Integer>();
		}
		else if(uniqueCol>col)
			uniqueCol--;
	}

	@Override
	public void dropColUniqueIndex() {
		// Clearing uniqueCol first keeps the finders from reaching the now-null map.
		uniqueCol=-1;
		uniqueColMap=null;
		
	}

	@Override
	public void appendEmptyRows(int rowsNumAppended,Class<T> clazz) {
		for(int n=0;n<rowsNumAppended;n++)
		{
			// On an empty matrix getColSize is 0, so the row is empty and appendRow ignores it.
			ArrayList<T> rowTmp=new ArrayList<T>(this.getColSize());
			for(int j=1;j<=this.getColSize();j++)
			{
				try {
					// Each cell is a fresh instance; if one can't be made, a plain Object stands
					// in for it.
					rowTmp.add(clazz.newInstance());
				} catch (InstantiationException | IllegalAccessException e) {
					rowTmp.add((T)new Object());
				}
			}
			// Going through appendRow keeps both tables and any unique index in step.
			this.appendRow(rowTmp);
			
		}
	}

	@Override
	public void appendEmptyCols(int colsNumAppended,Class<T> clazz) {
		for(int n=0;n<colsNumAppended;n++)
		{
			// Same as appendEmptyRows, column-wise: an empty matrix yields empty columns that
			// appendCol ignores.
			ArrayList<T> colTmp=new ArrayList<T>(this.getRowSize());
			for(int j=1;j<=this.getRowSize();j++)
			{
				try {
					colTmp.add(clazz.newInstance());
				} catch (InstantiationException | IllegalAccessException e) {
					colTmp.add((T)new Object());
				}
			}
			this.appendCol(colTmp);
		}
	}

	@Override
	public void verticalConcat(Matrix<T> otherMatrix) {
		if(otherMatrix.isEmpty())
			return;
		// When this matrix is empty the width check is skipped, and the first appended row sets
		// the width.
		if(!isEmpty())
			if(this.colSize!=otherMatrix.getColSize())
				throw new IllegalArgumentException("two matrixes must have the same col dimension");
		for(int i=1;i<=otherMatrix.getRowSize();i++)
		{
			this.appendRow(otherMatrix.getRowElements(i));
		}
	}

	@Override
	public void horizontalConcat(Matrix<T> otherMatrix) {
		if(otherMatrix.isEmpty())
			return;
			
		// When this matrix is empty the height check is skipped, and the first appended column
		// sets the height.
		if(!isEmpty())
			if(this.rowSize!=otherMatrix.getRowSize())
				throw new IllegalArgumentException("two matrixes must have the same row dimension");
		for(int j=1;j<=otherMatrix.getColSize();j++)
		{
			this.appendCol(otherMatrix.getColElements(j));
		}
	}



}
