/*
 * Builds four chest-style menus from the plugin's config: a main menu and three 18-slot colour
 * pickers for name, chat and tab. inventory() creates the four shared static inventories and fills
 * the three pickers through nameGui, chatGui and tabGui, each of which ends by calling back() for
 * an optional return button. menuGui fills the main menu separately and is not called by
 * inventory(), so it must run after inventory() has assigned main. Every title and display name is
 * read from a config key and passed through colorize, so a missing key surfaces as a failure
 * inside colorize.
 */
package com.gmail.estebanwep.UNC;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Gui
{
	/**
	 * Assigned once, when the class is initialised, and never refreshed, so Gui must first be
	 * touched after Main.getInstance() returns the running instance.
	 */
	static Main plugin = Main.getInstance();
	
    /**
     * The four inventories are shared static state: each call to inventory() replaces all four
     * with new objects, and the fill methods write into whichever objects the fields hold at that
     * moment.
     */
    public static Inventory main;
    public static Inventory name;
    public static Inventory chat;
    public static Inventory tab;

  /**
   * Creation and filling are interleaved on purpose: each fill method writes into its static
   * field, so the field must be assigned before its fill call runs. Titles come from the config's
   * top-level Name keys for each section.
   */
  public static void inventory(){
    // Only the nine-slot main inventory is created here; its items are placed by menuGui, which
    // this method does not call.
    main = Bukkit.createInventory(null, 9, colorize(plugin.getConfig().getString("Main_Gui.Name")));
    
    // The picker menus use 18 slots, two rows of nine: slots 0 to 8, then 9 to 17, with slot 17
    // used by back().
    name = Bukkit.createInventory(null, 18, colorize(plugin.getConfig().getString("Name_Color.Name")));
    nameGui();
    
    chat = Bukkit.createInventory(null, 18, colorize(plugin.getConfig().getString("Chat_Color.Name")));
    chatGui();
    
    tab = Bukkit.createInventory(null, 18, colorize(plugin.getConfig().getString("Tab_Color.Name")));
    tabGui();
  }

  
  /**
   * Swaps every ampersand for the section sign the game uses as a colour-code prefix, so a config
   * value written with ampersand codes shows as coloured text. Calling replace on a null string
   * throws a NullPointerException, which is what happens here when a config key is missing and
   * getString returns null.
   */
  public static String colorize(String text) {
	    return text.replace('&', '§');
	  }

  /**
   * Lays out the main menu according to the integer Menu_style setting. Only styles 2 and 3 place
   * items; any other value, including 1, leaves main empty. It writes into main directly, so
   * calling it before inventory() fails because main is still null.
   */
  public static void menuGui(){
	  
    // Style 2 puts three buttons, name colour, chat colour and exit, in slots 2, 4 and 6, leaving
    // gaps between them in the nine-slot row.
    if(plugin.getConfig().getInt("Menu_style")==2)
    {
    	
      // The locals name and chat shadow the static inventories of the same names, so inside this
      // block they refer to item stacks and only main is changed.
      ItemStack name = new ItemStack(Material.getMaterial(plugin.getConfig().getString("Main_Gui.Name_Color.Item")));
      ItemMeta metaName = name.getItemMeta();
      metaName.setDisplayName(colorize(plugin.getConfig().getString("Main_Gui.Name_Color.Name")));
      name.setItemMeta(metaName);
      // Each button follows the same order: build the stack, fetch its meta, set the name, then
      // write the meta back with setItemMeta. The last step is what makes the renamed meta take
      // effect on the stack.
      main.setItem(2, name);
      
      ItemStack chat = new ItemStack(Material.getMaterial(plugin.getConfig().getString("Main_Gui.Chat_Color.Item")));
      ItemMeta metaChat = chat.getItemMeta();
      metaChat.setDisplayName(colorize(plugin.getConfig().getString("Main_Gui.Chat_Color.Name")));
      chat.setItemMeta(metaChat);
      main.setItem(4, chat);

      ItemStack exit = new ItemStack(Material.getMaterial(plugin.getConfig().getString("Main_Gui.Exit_Gui.Item")));
      ItemMeta metaExit = exit.getItemMeta();
      metaExit.setDisplayName(colorize(plugin.getConfig().getString("Main_Gui.Exit_Gui.Name")));
      exit.setItemMeta(metaExit);
      main.setItem(6, exit);
    }

    // Style 3 adds a tab colour button, so the four buttons shift to the odd slots 1, 3, 5 and 7
    // to stay evenly spaced.
    if(plugin.getConfig().getInt("Menu_style")==3)
    {
      ItemStack name1 = new ItemStack(Material.getMaterial(plugin.getConfig().getString("Main_Gui.Name_Color.Item")));
      ItemMeta metaName1 = name1.getItemMeta();
      metaName1.setDisplayName(colorize(plugin.getConfig().getString("Main_Gui.Name_Color.Name")));
      name1.setItemMeta(metaName1);
      main.setItem(1, name1);
      
      ItemStack chat1 = new ItemStack(Material.getMaterial(plugin.getConfig().getString("Main_Gui.Chat_Color.Item")));
      ItemMeta metaChat1 = chat1.getItemMeta();
      metaChat1.setDisplayName(colorize(plugin.getConfig().getString("Main_Gui.Chat_Color.Name")));
      chat1.setItemMeta(metaChat1);
      main.setItem(3, chat1);

      // This local also shadows the static tab inventory for the rest of the block.
      ItemStack tab = new ItemStack(Material.getMaterial(plugin.getConfig().getString("Main_Gui.Tab_Color.Item")));
      ItemMeta metaTab = tab.getItemMeta();
      metaTab.setDisplayName(colorize(plugin.getConfig().getString("Main_Gui.Tab_Color.Name")));
      tab.setItemMeta(metaTab);
      main.setItem(5, tab);
      
      ItemStack exit1 = new ItemStack(Material.getMaterial(plugin.getConfig().getString("Main_Gui.Exit_Gui.Item")));
      ItemMeta metaExit1 = exit1.getItemMeta();
      metaExit1.setDisplayName(colorize(plugin.getConfig().getString("Main_Gui.Exit_Gui.Name")));
      exit1.setItemMeta(metaExit1);
      main.setItem(7, exit1);
    }
  }
 
  /**
   * Fills the name colour picker with fifteen wool items, each labelled by its own Name_Color key.
   * The first nine take slots 0 to 8. The rest take slots 11 to 15 of the second row, which leaves
   * slots 9, 10 and 16 empty and slot 17 for back().
   */
  public static void nameGui(){

    // The colour is chosen by setting the stack's durability after construction; chatGui and
    // tabGui pass the same value to the ItemStack constructor instead.
    ItemStack red = new ItemStack(Material.WOOL);
    red.setDurability((short)14);
    ItemMeta metaRed = red.getItemMeta();
    metaRed.setDisplayName(colorize(plugin.getConfig().getString("Name_Color.Red")));
    red.setItemMeta(metaRed);
    name.setItem(0, red);

    ItemStack cyan = new ItemStack(Material.WOOL);
    cyan.setDurability((short)9);
    ItemMeta metaCyan = cyan.getItemMeta();
    metaCyan.setDisplayName(colorize(plugin.getConfig().getString("Name_Color.Cyan")));
    cyan.setItemMeta(metaCyan);
    name.setItem(1, cyan);
    
    ItemStack blue = new ItemStack(Material.WOOL);
    blue.setDurability((short)11);
    ItemMeta metaBlue = blue.getItemMeta();
    metaBlue.setDisplayName(colorize(plugin.getConfig().getString("Name_Color.Blue")));
    blue.setItemMeta(metaBlue);
    name.setItem(2, blue);

    ItemStack black = new ItemStack(Material.WOOL);
    black.setDurability((short)15);
    ItemMeta metablack = black.getItemMeta();
    metablack.setDisplayName(colorize(plugin.getConfig().getString("Name_Color.Black")));
    black.setItemMeta(metablack);
    name.setItem(3, black);
    
    ItemStack gray = new ItemStack(Material.WOOL);
    gray.setDurability((short)7);
    ItemMeta metaGray = gray.getItemMeta();
    metaGray.setDisplayName(colorize(plugin.getConfig().getString("Name_Color.Gray")));
    gray.setItemMeta(metaGray);
    name.setItem(4, gray);

    ItemStack darkgreen = new ItemStack(Material.WOOL);
    darkgreen.setDurability((short)13);
    ItemMeta metaDarkGreen = darkgreen.getItemMeta();
    metaDarkGreen.setDisplayName(colorize(plugin.getConfig().getString("Name_Color.Dark_Green")));
    darkgreen.setItemMeta(metaDarkGreen);
    name.setItem(5, darkgreen);
    
    ItemStack aqua = new ItemStack(Material.WOOL);
    aqua.setDurability((short)3);
    ItemMeta metaAqua = aqua.getItemMeta();
    metaAqua.setDisplayName(colorize(plugin.getConfig().getString("Name_Color.Aqua")));
    aqua.setItemMeta(metaAqua);
    name.setItem(6, aqua);

    ItemStack lightgreen = new ItemStack(Material.WOOL);
    lightgreen.setDurability((short)5);
    ItemMeta metaLightGreen = lightgreen.getItemMeta();
    metaLightGreen.setDisplayName(colorize(plugin.getConfig().getString("Name_Color.Light_Green")));
    lightgreen.setItemMeta(metaLightGreen);
    name.setItem(7, lightgreen);
    
    ItemStack purple = new ItemStack(Material.WOOL);
    purple.setDurability((short)10);
    ItemMeta metaPurple = purple.getItemMeta();
    metaPurple.setDisplayName(colorize(plugin.getConfig().getString("Name_Color.Purple")));
    purple.setItemMeta(metaPurple);
    name.setItem(8, purple);

    ItemStack pink = new ItemStack(Material.WOOL);
    pink.setDurability((short)6);
    ItemMeta metaPink = pink.getItemMeta();
    metaPink.setDisplayName(colorize(plugin.getConfig().getString("Name_Color.Pink")));
    pink.setItemMeta(metaPink);
    // The second row starts at slot 11 rather than 9, so the six items in slots 11 to 15 and 17
    // are shifted toward the right of the row.
    name.setItem(11, pink);
    
    ItemStack gold = new ItemStack(Material.WOOL);
    gold.setDurability((short)1);
    ItemMeta metaGold = gold.getItemMeta();
    metaGold.setDisplayName(colorize(plugin.getConfig().getString("Name_Color.Gold")));
    gold.setItemMeta(metaGold);
    name.setItem(12, gold);

    ItemStack yellow = new ItemStack(Material.WOOL);
    yellow.setDurability((short)4);
    ItemMeta metaYellow = yellow.getItemMeta();
    metaYellow.setDisplayName(colorize(plugin.getConfig().getString("Name_Color.Yellow")));
    yellow.setItemMeta(metaYellow);
    name.setItem(13, yellow);
    
    ItemStack dred = new ItemStack(Material.WOOL);
    dred.setDurability((short)14);
    ItemMeta metaDRed = dred.getItemMeta();
    metaDRed.setDisplayName(colorize(plugin.getConfig().getString("Name_Color.Dark_Red")));
    dred.setItemMeta(metaDRed);
    name.setItem(14, dred);

    // No durability is set here, so this item keeps the default data value a new ItemStack has.
    ItemStack white = new ItemStack(Material.WOOL);
    ItemMeta metaWhite = white.getItemMeta();
    metaWhite.setDisplayName(colorize(plugin.getConfig().getString("Name_Color.White")));
    white.setItemMeta(metaWhite);
    name.setItem(15, white);
    
    // The return button is added last, after all colour slots are filled, and only when the menu
    // style allows it.
    back(name);
  }
  
  /**
   * Places a barrier item named by the top-level Return key in slot 17, the last slot of an
   * 18-slot inventory. A smaller inventory passed here would have no slot 17.
   */
  public static void back(Inventory invent){
	  // Style 1 gets no return button. Every other value gets one, including values for which
	  // menuGui places nothing, such as 4.
	  if(plugin.getConfig().getInt("Menu_style")!=1)
	  {
	    ItemStack exit = new ItemStack(Material.BARRIER);
	    ItemMeta metaExit = exit.getItemMeta();
	    metaExit.setDisplayName(colorize(plugin.getConfig().getString("Return")));
	    exit.setItemMeta(metaExit);
	    invent.setItem(17, exit);
	  }
  }
  
  /**
   * Fills the chat colour picker with the same layout as nameGui: fifteen wool items at slots 0 to
   * 8 and 11 to 15, and labels from the Chat_Color section. Keeping the slot numbers identical
   * across the three pickers lets one slot index mean the same colour in each menu.
   */
  public static void chatGui(){
    // The three-argument constructor sets the amount to 1 and the data value in one step, which
    // gives the same result as nameGui's separate setDurability call.
    ItemStack red = new ItemStack(Material.WOOL, 1, (short)14);
    ItemMeta metaRed = red.getItemMeta();
    metaRed.setDisplayName(colorize(plugin.getConfig().getString("Chat_Color.Red")));
    red.setItemMeta(metaRed);
    chat.setItem(0, red);

    ItemStack cyan = new ItemStack(Material.WOOL, 1, (short)9);
    ItemMeta metaCyan = cyan.getItemMeta();
    metaCyan.setDisplayName(colorize(plugin.getConfig().getString("Chat_Color.Cyan")));
    cyan.setItemMeta(metaCyan);
    chat.setItem(1, cyan);

    ItemStack blue = new ItemStack(Material.WOOL, 1, (short)11);
    ItemMeta metaBlue = blue.getItemMeta();
    metaBlue.setDisplayName(colorize(plugin.getConfig().getString("Chat_Color.Blue")));
    blue.setItemMeta(metaBlue);
    chat.setItem(2, blue);

    ItemStack black = new ItemStack(Material.WOOL, 1, (short)15);
    ItemMeta metablack = black.getItemMeta();
    metablack.setDisplayName(colorize(plugin.getConfig().getString("Chat_Color.Black")));
    black.setItemMeta(metablack);
    chat.setItem(3, black);

    ItemStack gray = new ItemStack(Material.WOOL, 1, (short)7);
    ItemMeta metaGray = gray.getItemMeta();
    metaGray.setDisplayName(colorize(plugin.getConfig().getString("Chat_Color.Gray")));
    gray.setItemMeta(metaGray);
    chat.setItem(4, gray);

    ItemStack darkgreen = new ItemStack(Material.WOOL, 1, (short)13);
    ItemMeta metaDarkGreen = darkgreen.getItemMeta();
    metaDarkGreen.setDisplayName(colorize(plugin.getConfig().getString("Chat_Color.Dark_Green")));
    darkgreen.setItemMeta(metaDarkGreen);
    chat.setItem(5, darkgreen);

    ItemStack aqua = new ItemStack(Material.WOOL, 1, (short)3);
    ItemMeta metaAqua = aqua.getItemMeta();
    metaAqua.setDisplayName(colorize(plugin.getConfig().getString("Chat_Color.Aqua")));
    aqua.setItemMeta(metaAqua);
    chat.setItem(6, aqua);

    ItemStack lightgreen = new ItemStack(Material.WOOL, 1, (short)5);
    ItemMeta metaLightGreen = lightgreen.getItemMeta();
    metaLightGreen.setDisplayName(colorize(plugin.getConfig().getString("Chat_Color.Light_Green")));
    lightgreen.setItemMeta(metaLightGreen);
    chat.setItem(7, lightgreen);

    ItemStack purple = new ItemStack(Material.WOOL, 1, (short)10);
    ItemMeta metaPurple = purple.getItemMeta();
    metaPurple.setDisplayName(colorize(plugin.getConfig().getString("Chat_Color.Purple")));
    purple.setItemMeta(metaPurple);
    chat.setItem(8, purple);
    
    ItemStack pink = new ItemStack(Material.WOOL, 1, (short)6);
    ItemMeta metaPink = pink.getItemMeta();
    metaPink.setDisplayName(colorize(plugin.getConfig().getString("Chat_Color.Pink")));
    pink.setItemMeta(metaPink);
    chat.setItem(11, pink);

    ItemStack gold = new ItemStack(Material.WOOL, 1, (short)1);
    ItemMeta metaGold = gold.getItemMeta();
    metaGold.setDisplayName(colorize(plugin.getConfig().getString("Chat_Color.Gold")));
    gold.setItemMeta(metaGold);
    chat.setItem(12, gold);

    ItemStack yellow = new ItemStack(Material.WOOL, 1, (short)4);
    ItemMeta metaYellow = yellow.getItemMeta();
    metaYellow.setDisplayName(colorize(plugin.getConfig().getString("Chat_Color.Yellow")));
    yellow.setItemMeta(metaYellow);
    chat.setItem(13, yellow);
    
    ItemStack dred = new ItemStack(Material.WOOL, 1, (short)14);
    ItemMeta metaDRed = dred.getItemMeta();
    metaDRed.setDisplayName(colorize(plugin.getConfig().getString("Chat_Color.Dark_Red")));
    dred.setItemMeta(metaDRed);
    chat.setItem(14, dred);

    // Only the amount is given, so this white item has the default data value, matching the white
    // item in nameGui.
    ItemStack white = new ItemStack(Material.WOOL, 1);
    ItemMeta metaWhite = white.getItemMeta();
    metaWhite.setDisplayName(colorize(plugin.getConfig().getString("Chat_Color.White")));
    white.setItemMeta(metaWhite);
    chat.setItem(15, white);
    
    // Reads Menu_style again, so whether the picker gets a return button follows the config as it
    // is when this method runs.
    back(chat);
  }
  
  
  /**
   * Fills the tab colour picker with the same slots and data values as chatGui, taking its labels
   * from the Tab_Color section. A change to one picker's layout has to be repeated in the other
   * two to keep their slots aligned.
   */
  public static void tabGui(){

    ItemStack red = new ItemStack(Material.WOOL, 1, (short)14);
    ItemMeta metaRed = red.getItemMeta();
    metaRed.setDisplayName(colorize(plugin.getConfig().getString("Tab_Color.Red")));
    red.setItemMeta(metaRed);
    tab.setItem(0, red);

    ItemStack cyan = new ItemStack(Material.WOOL, 1, (short)9);
    ItemMeta metaCyan = cyan.getItemMeta();
    metaCyan.setDisplayName(colorize(plugin.getConfig().getString("Tab_Color.Cyan")));
    cyan.setItemMeta(metaCyan);
    tab.setItem(1, cyan);

    ItemStack blue = new ItemStack(Material.WOOL, 1, (short)11);
    ItemMeta metaBlue = blue.getItemMeta();
    metaBlue.setDisplayName(colorize(plugin.getConfig().getString("Tab_Color.Blue")));
    blue.setItemMeta(metaBlue);
    tab.setItem(2, blue);

    ItemStack black = new ItemStack(Material.WOOL, 1, (short)15);
    ItemMeta metablack = black.getItemMeta();
    metablack.setDisplayName(colorize(plugin.getConfig().getString("Tab_Color.Black")));
    black.setItemMeta(metablack);
    tab.setItem(3, black);

    ItemStack gray = new ItemStack(Material.WOOL, 1, (short)7);
    ItemMeta metaGray = gray.getItemMeta();
    metaGray.setDisplayName(colorize(plugin.getConfig().getString("Tab_Color.Gray")));
    gray.setItemMeta(metaGray);
    tab.setItem(4, gray);

    ItemStack darkgreen = new ItemStack(Material.WOOL, 1, (short)13);
    ItemMeta metaDarkGreen = darkgreen.getItemMeta();
    metaDarkGreen.setDisplayName(colorize(plugin.getConfig().getString("Tab_Color.Dark_Green")));
    darkgreen.setItemMeta(metaDarkGreen);
    tab.setItem(5, darkgreen);

    ItemStack aqua = new ItemStack(Material.WOOL, 1, (short)3);
    ItemMeta metaAqua = aqua.getItemMeta();
    metaAqua.setDisplayName(colorize(plugin.getConfig().getString("Tab_Color.Aqua")));
    aqua.setItemMeta(metaAqua);
    tab.setItem(6, aqua);

    ItemStack lightgreen = new ItemStack(Material.WOOL, 1, (short)5);
    ItemMeta metaLightGreen = lightgreen.getItemMeta();
    metaLightGreen.setDisplayName(colorize(plugin.getConfig().getString("Tab_Color.Light_Green")));
    lightgreen.setItemMeta(metaLightGreen);
    tab.setItem(7, lightgreen);

    ItemStack purple = new ItemStack(Material.WOOL, 1, (short)10);
    ItemMeta metaPurple = purple.getItemMeta();
    metaPurple.setDisplayName(colorize(plugin.getConfig().getString("Tab_Color.Purple")));
    purple.setItemMeta(metaPurple);
    tab.setItem(8, purple);
    
    ItemStack pink = new ItemStack(Material.WOOL, 1, (short)6);
    ItemMeta metaPink = pink.getItemMeta();
    metaPink.setDisplayName(colorize(plugin.getConfig().getString("Tab_Color.Pink")));
    pink.setItemMeta(metaPink);
    tab.setItem(11, pink);

    ItemStack gold = new ItemStack(Material.WOOL, 1, (short)1);
    ItemMeta metaGold = gold.getItemMeta();
    metaGold.setDisplayName(colorize(plugin.getConfig().getString("Tab_Color.Gold")));
    gold.setItemMeta(metaGold);
    tab.setItem(12, gold);

    ItemStack yellow = new ItemStack(Material.WOOL, 1, (short)4);
    ItemMeta metaYellow = yellow.getItemMeta();
    metaYellow.setDisplayName(colorize(plugin.getConfig().getString("Tab_Color.Yellow")));
    yellow.setItemMeta(metaYellow);
    tab.setItem(13, yellow);
    
    ItemStack dred = new ItemStack(Material.WOOL, 1, (short)14);
    ItemMeta metaDRed = dred.getItemMeta();
    metaDRed.setDisplayName(colorize(plugin.getConfig().getString("Tab_Color.Dark_Red")));
    dred.setItemMeta(metaDRed);
    tab.setItem(14, dred);

    // The white item uses the default data value and slot 15, the last colour slot before the
    // empty slot 16.
    ItemStack white = new ItemStack(Material.WOOL, 1);
    ItemMeta metaWhite = white.getItemMeta();
    metaWhite.setDisplayName(colorize(plugin.getConfig().getString("Tab_Color.White")));
    white.setItemMeta(metaWhite);
    tab.setItem(15, white);
    
    // Like the other pickers, the tab menu gets its return button in slot 17 only when Menu_style
    // is not 1.
    back(tab);
  }
}
