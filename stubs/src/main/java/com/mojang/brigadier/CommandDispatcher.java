// Stand-in for Brigadier's CommandDispatcher: walks the node tree word by word, literals first, and runs the
// command of the node the input ends on.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null);

	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		CommandNode<S> node = command.build();
		// A second node with the same literal replaces the first, children and all, where
		// Brigadier merges the two.
		root.addChild(node);
		return node;
	}

	public CommandNode<S> getRoot() {
		return root;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		String[] words = input.trim().isEmpty() ? new String[0] : input.trim().split(" +");
		Map<String, Object> args = new HashMap<>();
		CommandNode<S> node = root;
		for (String word : words) {
			CommandNode<S> next = null;
			CommandSyntaxException error = null;
			CommandNode<S> literal = node.children.get(word);
			if (literal != null && literal.type == null && literal.requirement.test(source)) {
				next = literal;
			} else {
				for (CommandNode<S> child : node.children.values()) {
					if (child.type == null || !child.requirement.test(source)) continue;
					try {
						args.put(child.name, child.type.parse(word));
						next = child;
						break;
					} catch (CommandSyntaxException e) {
						error = e;
					}
				}
			}
			if (next == null) {
				if (error != null) throw error;
				throw new CommandSyntaxException(node == root ? "Unknown command: " + word : "Incorrect argument for command: " + word);
			}
			node = next;
		}
		if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input.trim());
		return node.command.run(new CommandContext<>(source, args));
	}
}
