// Stand-in for the tree-list library's TreeNode (package treenode), which is not served: a small
// stand-in written from the app's calls. The app uses it only as a type, in
// List<TreeNode<hotellistbean.VarList>>.
package treenode;

public class TreeNode<T> {
}
