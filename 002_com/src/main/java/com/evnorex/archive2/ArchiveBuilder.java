package com.evnorex.archive2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.evnorex.startup.StringRegistry;

/**
 * Builds a zip archive from a loaded project. Command line options set when
 * the archive builder is started indicate the input and output of the archive.
 */
public final class ArchiveBuilder {

    /**
     * Always reports that the builder is ready.
     *
     * @return Always true
     */
    public boolean isReady() {
        return (true);
    }

    /**
     * Options parsed from the command line arguments.
     */
    public CommandOptions settings;

    /**
     * Writer that exports the loaded project.
     */
    public ProjectWriter context;

    /**
     * Lines of the map file, produced by exporting the loaded project.
     */
    private Vector fileList = null;

    /**
     * Writes the map file and every path and image file of the project into
     * the output zip.
     */
    public void writeArchive() {

        String outputName = settings.outputPath;
        ZipOutputStream zip = null;

        try {

            zip = new ZipOutputStream(new FileOutputStream(outputName));
            System.err.println(unnamed.z.c("") + outputName);

        }
        catch (Exception exc) {

            exc.printStackTrace();
            return;
        }

        // map file has a name even if its empty
        try {

            String mapName = (settings.baseName + unnamed.z.c("")
                    + settings.outputName);

            ZipEntry ze = new ZipEntry(mapName);
            zip.putNextEntry(ze);

            for (int i = 0; i < fileList.size(); i++) {

                String m = ((String) fileList.elementAt(i)) + '\n';
                byte[] buff = m.getBytes();
                zip.write(buff);
            }

            zip.closeEntry();

        }
        catch (Exception zipe) {
            zipe.printStackTrace();
        }

        for (int i = 0; i < context.project.paths.size(); i++) {
            NameValuePair nvp = (NameValuePair) context.project.paths.elementAt(i);
            System.err.println(unnamed.z.c("") + nvp.value);
        }

        // individual files are packaged up as entries within the archive

        int count = 0; // number of content files to copy for the paths
        System.err.println(unnamed.z.c("")
                + count);

        count = context.project.paths.size(); // number of content files to
        // copy for the paths
        System.err.println(unnamed.z.c("")
                + count);
        if (count > 0) {

            for (int i = 0; i < count; i++) {
                try {
                    NameValuePair nvp = (NameValuePair) context.project.paths
                            .elementAt(i);
                    if (nvp.value != null) {
                        String path = nvp.value;
                        File f = new File(path);

                        // the entry name is the base name plus the file's name
                        String zipName = (settings.baseName
										  + unnamed.z.c("") + f.getName());

                        zip.putNextEntry(new ZipEntry(zipName));

                        copyFileToZip(path, zip);

                        zip.closeEntry();
                    }
                }
                catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
        }

        count = 0;
        System.err.println(unnamed.z.c("")
                + count);
        count = context.project.images.size();
        System.err.println(unnamed.z.c("")
                + count);
        if (count > 0) {

            for (int i = 0; i < count; i++) {
                try {
                    NameValuePair nvp = (NameValuePair) context.project.images
                            .elementAt(i);
                    String path = nvp.value;
                    File f = new File(path);

                    // the entry name is the base name plus the file's name
                    String zipName = (settings.baseName
									  + unnamed.z.c("") + f.getName());

                    zip.putNextEntry(new ZipEntry(zipName));

                    copyFileToZip(path, zip);

                    zip.closeEntry();
                }
                catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
        }
        try {
            zip.close();
        }
        catch (Exception exc2) {
            exc2.printStackTrace();
        }
    }

    /**
     * Reads the input archive named in the settings and exports the project
     * into the lines of the map file.
     */
    public void loadProject()
            throws Exception {

        File source = new File(settings.inputPath);

        ArchiveReader r = new ArchiveReader();

        r.readArchive(settings, source);

        if (r.getIndex().attributes.size() < 1) {

            StringRegistry.addItem(unnamed.z.c(""));
            throw new Exception(unnamed.z.c(""));
        }

        context = new ProjectWriter();
        context.options = settings;
        context.project = r.getIndex();

        fileList = context.export();
    }

    /**
     * Constructs the command line object using the array of strings from
     * parameters and parses it.
     *
     * @param args
     *            The command line parameters
     * @param isCommandLine
     *            If true, usage text is printed when the parameters are invalid
     */
    public ArchiveBuilder(String[] args, boolean isCommandLine)
            throws Exception {

        settings = new CommandOptions(args);

        boolean isOk = settings.parse();

        if (isOk == false) {

            if (isCommandLine) {
                System.err.println(unnamed.z.c(""));
                System.err.println(unnamed.z.c(""));
                System.err.println(unnamed.z.c(""));
                System.err.println(unnamed.z.c(""));
                System.err.println(unnamed.z.c(""));
                System.err.println(unnamed.z.c(""));
                System.err.println(unnamed.z.c(""));
                System.err.println(unnamed.z.c(""));
                System.err.println(unnamed.z.c(""));
                System.err.println(unnamed.z.c(""));
                System.err.println(unnamed.z.c(""));
                System.err.println(unnamed.z.c(""));
                System.err.println(unnamed.z.c(""));
                System.err.println(unnamed.z.c(""));
            }

            throw new Exception(unnamed.z.c(""));
        }
    }

    /**
     * Open the source file and stream the written bytes to the new storage
     * location
     * 
     * @param zip
     */
    void copyFileToZip(String path, ZipOutputStream zip) {

        try {
            FileInputStream fis = new FileInputStream(path);

            byte[] mybytearray = new byte[1024];
            int chunkSize = 0;

            while ((chunkSize = fis.read(mybytearray)) > 0)
                zip.write(mybytearray, 0, chunkSize);

            fis.close();

        }
        catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}
