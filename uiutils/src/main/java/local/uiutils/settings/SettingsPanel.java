/*
 * Shows a tree of settings pages beside the editor of the selected page. The constructor, with no
 * settings, and setSettings rebuild everything: a new tree model wraps each SettingsPage in an
 * item that builds its editor and card name at once, and each editor becomes a card of a
 * CardLayout. The first top-level page is then selected. Selection changes call setupPage, which
 * shows that page's title and card, or hides the title and shows a blank card when no page is
 * selected.
 */
package local.uiutils.settings;

import java.awt.CardLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Виджет предоставляющий интерфейс для настройки параметров
 * @see Settings
 */
public class SettingsPanel extends javax.swing.JPanel {

    /** Создает SettingsPanel */
    public SettingsPanel() {
        // initPageBodyPanel must run before setupTree, because setupPage shows cards through the
        // CardLayout it creates; the generated code leaves the body with a null layout.
        initComponents();
        initPageBodyPanel();

        ((DefaultTreeCellRenderer) jPagesTree.getCellRenderer()).setLeafIcon(null);
        // With single selection there is one lead path, the only path the selection listener
        // reads.
        jPagesTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        // Starts with an empty tree and the blank card until setSettings supplies pages.
        setupTree(null);
    }

    /** Установка набора параметров для настройки */
    public void setSettings(final Settings settings) {
        // Each call builds new items, so each page's createEditor runs again and the earlier
        // editor cards are removed.
        setupTree(settings);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jSplitPane = new javax.swing.JSplitPane();
        jPagesTreeScrollPane = new javax.swing.JScrollPane();
        jPagesTree = new javax.swing.JTree();
        jPagePanel = new javax.swing.JPanel();
        jPageTitlePanel = new javax.swing.JPanel();
        jPageTitleLabel = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jPageBodyPanel = new javax.swing.JPanel();

        setName("SettingsPanel"); // NOI18N
        setLayout(new java.awt.BorderLayout());

        jSplitPane.setBorder(null);

        jPagesTree.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 4, 1, 1));
        // The tree has no model until setupTree installs one.
        jPagesTree.setModel(null);
        jPagesTree.setRootVisible(false);
        jPagesTree.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
            public void valueChanged(javax.swing.event.TreeSelectionEvent evt) {
                jPagesTreeValueChanged(evt);
            }
        });
        jPagesTreeScrollPane.setViewportView(jPagesTree);

        jSplitPane.setLeftComponent(jPagesTreeScrollPane);

        jPagePanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(4, 4, 4, 4));
        jPagePanel.setLayout(new java.awt.BorderLayout());

        jPageTitlePanel.setLayout(new java.awt.BorderLayout());

        // Page title font: the label's own font, made bold and 4 points larger.
        jPageTitleLabel.setFont(jPageTitleLabel.getFont().deriveFont(jPageTitleLabel.getFont().getStyle() | java.awt.Font.BOLD, jPageTitleLabel.getFont().getSize()+4));
        jPageTitleLabel.setText("Page Title");
        jPageTitlePanel.add(jPageTitleLabel, java.awt.BorderLayout.CENTER);
        jPageTitlePanel.add(jSeparator1, java.awt.BorderLayout.PAGE_END);

        jPagePanel.add(jPageTitlePanel, java.awt.BorderLayout.PAGE_START);

        // initPageBodyPanel replaces this with a CardLayout.
        jPageBodyPanel.setLayout(null);
        jPagePanel.add(jPageBodyPanel, java.awt.BorderLayout.CENTER);

        jSplitPane.setRightComponent(jPagePanel);

        add(jSplitPane, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel jPageBodyPanel;
    private javax.swing.JPanel jPagePanel;
    private javax.swing.JLabel jPageTitleLabel;
    private javax.swing.JPanel jPageTitlePanel;
    private javax.swing.JTree jPagesTree;
    private javax.swing.JScrollPane jPagesTreeScrollPane;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSplitPane jSplitPane;
    // End of variables declaration//GEN-END:variables

    private void initPageBodyPanel() {
        jPageBodyLayout = new CardLayout();
        jPageBodyPanel.setLayout(jPageBodyLayout);
        emptyPage = new JPanel();
        // The blank card lasts as long as the panel; setupTree removes every card except this one.
        jPageBodyPanel.add(emptyPage, EMPTY_PAGE_NAME);
    }

    private void jPagesTreeValueChanged(TreeSelectionEvent evt) {
        // The new lead path, not evt.getPath(): a new model removes the old selection, and that
        // removed page must not come back as the shown title.
        TreePath path = evt.getNewLeadSelectionPath();
        Object node = (path != null) ? path.getLastPathComponent() : null;
        // Only page items have a card; no selection, or any other node, leads to the blank card.
        if (node != null && node instanceof InternalPageItem) {
            InternalPageItem item = (InternalPageItem) node;
            setupPage(item);
        } else {
            setupPage(null);
        }
    }

    private void setupTree(final Settings settings) {
        // Show the blank card first so that no card about to be removed is on screen.
        setupPage(null);

        Component[] editors = jPageBodyPanel.getComponents();
        for (Component editor : editors) {
            if (editor != emptyPage) {
                jPageBodyPanel.remove(editor);
            }
        }

        treeModel = new InternalTreeModel(settings);
        jPagesTree.setModel(treeModel);

        InternalPageItem first_item = null;
        // Top-level pages are registered here, deeper ones through setupSubTree. Card names come
        // from each page's path, such as "page-0" and "page-0-1", so they are unique within one
        // tree.
        InternalRootItem root = (InternalRootItem) treeModel.getRoot();
        final int count = treeModel.getChildCount(root);
        for (int index=0; index<count; ++index) {
            InternalPageItem item = (InternalPageItem) treeModel.getChild(root, index);
            // Remember the first top-level page so it can be selected once every card exists.
            if (first_item == null) {
                first_item = item;
            }
            jPageBodyPanel.add(item.getEditor(), item.getPageName());
            setupSubTree(item);
        }
        // Lay out the card panel again after the removals and additions.
        jPageBodyPanel.revalidate();

        if (first_item != null) {
            // Selecting fires the tree listener, which calls setupPage and shows this page. With
            // no pages the blank card chosen above stays.
            jPagesTree.getSelectionModel().setSelectionPath(new TreePath(new Object[] {root, first_item}));
        }
    }

    /**
     * Depth-first: a page's card is added before the cards of its sub-pages, down to the leaves.
     */
    private void setupSubTree(final InternalPageItem root) {
        final int count = treeModel.getChildCount(root);
        for (int index=0; index<count; ++index) {
            InternalPageItem item = (InternalPageItem) treeModel.getChild(root, index);
            jPageBodyPanel.add(item.getEditor(), item.getPageName());
            setupSubTree(item);
        }
    }

    private void setupPage(InternalPageItem item) {
        if (item != null) {
            jPageTitlePanel.setVisible(true);
            // The title comes from the editor when it supplies one; see getPageTitle.
            jPageTitleLabel.setText(item.getPageTitle());
            jPageBodyLayout.show(jPageBodyPanel, item.getPageName());
        } else {
            // With no page there is no title, so the whole title bar is hidden.
            jPageTitlePanel.setVisible(false);
            jPageBodyLayout.show(jPageBodyPanel, EMPTY_PAGE_NAME);
        }
    }

    private CardLayout jPageBodyLayout;
    private InternalTreeModel treeModel;
    private Component emptyPage;
    /**
     * Cannot clash with page cards, whose names are "page-" followed by digits and dashes.
     */
    private static final String EMPTY_PAGE_NAME = "page-empty";

    /**
     * Hidden root of the tree, over the top-level pages. With null settings it has no children and
     * counts as a leaf.
     */
    private static class InternalRootItem {
        public InternalRootItem(final Settings settings) {
            this.settings = settings;
            if (settings != null) {
                SettingsPage[] pages = settings.getPages();
                items = new InternalPageItem[pages.length];
                for (int i=0; i<pages.length; ++i) {
                    items[i] = new InternalPageItem(pages[i], "page", i);
                }
            } else {
                items = null;
            }
        }
        
        public boolean isLeaf() {
            return items == null || items.length == 0;
        }
        
        public int getChildCount() {
            return items == null ? 0 : items.length;
        }
        
        public InternalPageItem getChild(int index) {
            return items[index];
        }

        private final Settings settings;
        private final InternalPageItem[] items;
    }
    
    /**
     * Tree node for one page, holding its editor and card name. Building one builds the whole
     * subtree beneath it.
     */
    private static class InternalPageItem {

        public InternalPageItem(SettingsPage page, String prefix, int index) {
            this.page = page;
            // The editor is created once, here, so the same component is shown each time the page
            // is selected.
            editor = page.createEditor();
            pageName = prefix + "-" + index;
            SettingsPage[] pages = page.getSubPages();
            // A null sub-page array makes a leaf, as does an empty one.
            if (pages != null) {
                items = new InternalPageItem[pages.length];
                for (int i=0; i<pages.length; ++i) {
                    items[i] = new InternalPageItem(pages[i], pageName, i);
                }
            } else {
                items = null;
            }
        }
        
        public boolean isLeaf() {
            return items == null || items.length == 0;
        }
        
        public int getChildCount() {
            return items == null ? 0 : items.length;
        }
        
        public InternalPageItem getChild(int index) {
            // A page with no sub-page array reports any index as out of range.
            if (items == null) throw new IndexOutOfBoundsException();
            return items[index];
        }

        public SettingsPage getPage() {
            return page;
        }

        public String getPageName() {
            return pageName;
        }

        public Component getEditor() {
            return editor;
        }

        public String getPageTitle() {
            // An editor implementing TitledSettingsPageEditor supplies the title shown in both the
            // header and the tree, in place of the page's own title.
            if (editor instanceof TitledSettingsPageEditor) {
                return ((TitledSettingsPageEditor) editor).getPageTitle();
            } else {
                return page.getTitle();
            }
        }

        private final SettingsPage page;
        private final InternalPageItem[] items;
        private final Component editor;
        private final String pageName;

        /**
         * JTree's default renderer labels nodes with toString, so the tree text matches
         * getPageTitle.
         */
        public String toString() {
            return getPageTitle();
        }
    }
    
    /**
     * Read-only TreeModel over the item objects. Each query checks whether the node is the root or
     * a page item and asks that item.
     */
    private static class InternalTreeModel implements TreeModel {

        public InternalTreeModel(final Settings settings) {
            root = new InternalRootItem(settings);
        }

        public Object getRoot() {
            return root;
        }

        public Object getChild(Object parent, int index) {
            if (parent instanceof InternalRootItem) {
                InternalRootItem item = (InternalRootItem) parent;
                return item.getChild(index);
            } else if (parent instanceof InternalPageItem) {
                InternalPageItem item = (InternalPageItem) parent;
                return item.getChild(index);
            } else {
                // A parent that is neither kind has no children to return.
                throw new IndexOutOfBoundsException();
            }
        }

        public int getChildCount(Object parent) {
            if (parent instanceof InternalRootItem) {
                InternalRootItem item = (InternalRootItem) parent;
                return item.getChildCount();
            } else if (parent instanceof InternalPageItem) {
                InternalPageItem item = (InternalPageItem) parent;
                return item.getChildCount();
            } else {
                return 0;
            }
        }

        public boolean isLeaf(Object node) {
            if (node instanceof InternalRootItem) {
                InternalRootItem item = (InternalRootItem) node;
                return item.isLeaf();
            } else if (node instanceof InternalPageItem) {
                InternalPageItem item = (InternalPageItem) node;
                return item.isLeaf();
            } else {
                return true;
            }
        }

        public void valueForPathChanged(TreePath path, Object newValue) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        public int getIndexOfChild(Object parent, Object child) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        protected void fireTreeStructureChanged(final Object old_root) {
            TreeModelEvent e = new TreeModelEvent(this, new Object[] {old_root});
            synchronized (treeModelListeners) {
                for (TreeModelListener tml : treeModelListeners) {
                    tml.treeStructureChanged(e);
                }
            }
        }

        public void addTreeModelListener(TreeModelListener l) {
            synchronized (treeModelListeners) {
                treeModelListeners.add(l);
            }
        }

        public void removeTreeModelListener(TreeModelListener l) {
            synchronized (treeModelListeners) {
                treeModelListeners.remove(l);
            }
        }
        
        /**
         * Adds, removes and notifications lock this list, so they never interleave.
         */
        private final List<TreeModelListener> treeModelListeners = new ArrayList<TreeModelListener>();
        private final InternalRootItem root;
    }
}
