package gyw.matrix.basicMatrix;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Paths are file system paths. In CSVMatrix, saving an empty matrix writes no file, and loading
 * appends to the current contents.
 */
public interface CSVOperation {
    
    /**
     * save the data to the target csv path with a BOM flag

     * @param targetFilePath,BOMFlag
     * @throws FileNotFoundException
     * @throws IOException
     */
    public void saveToCSV(String targetFilePath,boolean BOMFlag) throws FileNotFoundException, IOException;
    
    /**
     * save the data to the target csv path

     * @param targetFilePath
     * @throws FileNotFoundException
     * @throws IOException
     */
    public void saveToCSV(String targetFilePath) throws IOException;
    
    /**
     * load the csv data from the target file path

     * @param targetFilePath
     * @throws FileNotFoundException
     * @throws IOException
     */
    public void loadFromCSV(String targetFilePath) throws FileNotFoundException, IOException;

}
