package gyw.matrix.basicMatrix;

import java.util.Collection;
import java.util.List;

/**
 * Rows and columns are numbered from 1 in every method of this interface.
 */
public interface Matrix<T> {

	/**
	 * 
	 * @param row 从1开始
	 * @param col 从1开始
	 * @return
	 */
	T getElement(int row, int col);

	/**
	 * 
	 * @param row 从1开始
	 * @param col 从1开始
	 * @param value
	 */
	void setElement( int row, int col, T value) ;
	
	/**
	 * Removes all cells and any unique column index.
	 */
	void clear() ;
	

	/**
	 * 从1开始
	 * @param row 
	 * @param col 
	 * @return
	 */
	Matrix<T> assignSize(int row, int col);
	
	/**
	 * 从1开始
	 * @param row
	 * @param col
	 * @param elementClass
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 */
	void assignSize(int row, int col, Class<T> elementClass) throws InstantiationException, IllegalAccessException;
	
	/**
	 * 
	 * @param col 从1开始
	 * @return
	 */
	List<T> getColElements(int col);

	/**
	 * 
	 * @param col 从1开始
	 */
	void setColElements(int col, Collection<T> colList);

	/**
	 * 从1开始
	 * 
	 * @param row
	 * @return
	 */
	List<T> getRowElements(int row);
	/**
	 * 从1开始
	 * @param row
	 * @param rowList
	 */
	void setRowElements(int row, Collection<T> rowList);

	/**
	 * 在col寻找第一个val出现的位置，从1开始
	 * @param col
	 * @param val
	 * @return
	 */
	int findFirstOccurrenceInCol( int col, T val);
	/**
	 * 在col寻找属于vals的第一个元素，cols与vals关联，可以查询val
	 * @param cols
	 * @param vals
	 * @return
	 */
	int findFirstOccurrenceInCol(List<Integer> cols, List<T> vals);
	
	/**
	 * 在col寻找所有的val，从1开始
	 * @param col
	 * @param val
	 * @return
	 */
	List<Integer> findAllOccurrencesInCol( int col, T val);
	
	/**
	 * 在col寻找属于vals的所有元素，cols与vals关联，可以查询val
	 * @param cols
	 * @param vals
	 * @return
	 */
	List<Integer> findAllOccurrencesInCol(List<Integer> cols, List<T> vals);
	
	
	 /**
	  * Returns 1-based rows in col whose element's toString() fully matches regEx.
	  */
	 List<Integer> findAllMatchesInCol(int col, String regEx);
	/*
	 * 在row寻找val，从1开始,如果找到第一个，返回
	 * @param row
	 * @param val
	 * @return
	 */
	int findFirstOccurrenceInRow(int row, T val);
	/**
	 * 在row寻找val，从1开始
	 * @param row
	 * @param val
	 * @return
	 */
	List<Integer> findAllOccurrencesInRow(int row, T val);
	
	/**
	 * Drops every row whose values in the given columns repeat those of an earlier row.
	 */
	void uniqueRows(List<Integer> cols );
	
	

	/**
	 * work only when the matrix is empty or the row size equals
	 * @param listRow
	 */
	void appendRow(Collection<T> listRow);
	
	/**
	 * Adds rows filled with new instances of clazz, one per column.
	 */
	void appendEmptyRows(int rowsNumAppended,Class<T> clazz);

	
	
	void appendCol(Collection<T> listCol);
	void appendEmptyCols(int colsNumAppended,Class<T> clazz);
	/**
	 * True when the matrix has neither rows nor columns.
	 */
	boolean isEmpty();
	Matrix<T> fromArray(T[][] arr);
	int getRowSize();
	int getColSize();
	/**
	 * Builds a value-to-row map for one column so searches there need no scan; a second, different
	 * column is rejected.
	 */
	void createColUniqueIndex(int uniqueCol);
	/**
	 * Removes the column index; searches fall back to scanning.
	 */
	void dropColUniqueIndex(  );
	
	
	void deleteRow(int row);
	void deleteCol(int col);
	
	/**
	 * Appends the other matrix's rows below; column counts must agree unless this matrix is empty.
	 */
	void verticalConcat(Matrix<T> otherMatrix);
	/**
	 * Appends the other matrix's columns to the right; row counts must agree unless this matrix is
	 * empty.
	 */
	void horizontalConcat(Matrix<T> otherMatrix);

	
}
